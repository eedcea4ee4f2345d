/*
 * Decides whether a Deferred value passes a filter, first by an optional type test and then by an
 * optional predicate function. RuleBuilder fills in one FilterRule holding at most one matcher and
 * one predicate, and build returns that same instance. The three matchers differ in what they
 * compare: the runtime value, or the field's declared type by equality or by assignability.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class FilterRule {
    private TypeMatcher matcher;
    private BridgeFunction predicate;

    /**
     * Both checks must pass, and a missing matcher or predicate counts as passing, so a rule with
     * neither matches everything.
     */
    public final boolean matches(Deferred deferred, Scope scope, EvalState evalContext, List<Object> list) {
        if (this.matcher == null || this.matcher.matches(deferred)) {
            if (this.predicate != null) {
                // The predicate receives the deferred value ahead of the caller's list, so [a, b]
                // becomes [deferred, a, b], and the caller's list is left unchanged.
                ArrayList arrayList = new ArrayList(list);
                arrayList.add(0, deferred);
                return this.predicate.invoke(scope, evalContext, arrayList).asBoolean();
            }
            return true;
        }
        return false;
    }

    public static final class RuleBuilder {
        private FilterRule rule = new FilterRule();

        /**
         * Each matcher setter replaces any earlier matcher, so the last one called wins.
         */
        public final RuleBuilder ofExactType(Class cls) {
            this.rule.matcher = new ExactMatcher(cls);
            return this;
        }

        public final RuleBuilder ofAssignable(Class cls) {
            this.rule.matcher = new AssignableMatcher(cls);
            return this;
        }

        public final RuleBuilder ofInstance(Class cls) {
            this.rule.matcher = new InstanceMatcher(cls);
            return this;
        }

        public final RuleBuilder withPredicate(BridgeFunction bridgeFunction) {
            this.rule.predicate = bridgeFunction;
            return this;
        }

        public final FilterRule build() {
            return this.rule;
        }
    }

    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class cls) {
            super(cls);
        }

        @Override
        final boolean matches(Deferred deferred) {
            // Tests the current value rather than the declared type, so a field declared Object
            // that holds a String matches String.
            return getType().isInstance(deferred.getValue());
        }
    }

    static final class ExactMatcher extends TypeMatcher {
        ExactMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(Deferred deferred) {
            // Requires the declared field type to equal the configured type, so configured Number
            // does not match a field declared Integer.
            return getType().equals(deferred.getField().getType());
        }
    }

    static final class AssignableMatcher extends TypeMatcher {
        AssignableMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(Deferred deferred) {
            // Matches when the field type is the configured type or a subtype, so configured
            // Number matches a field declared Integer.
            return getType().isAssignableFrom(deferred.getField().getType());
        }
    }

    static abstract class TypeMatcher {
        private Class type;

        abstract boolean matches(Deferred deferred);

        TypeMatcher(Class cls) {
            this.type = cls;
        }

        final Class getType() {
            return this.type;
        }
    }
}
