/*
 * Holds the settings for one lookup: the source Request, an optional HelperObject target, and an
 * Options record of limits, a name list and a count. Instances are made only through Builder. Its
 * setters write straight into the config it holds, and its build methods fill in the remaining
 * fields and return that same object. Each meets query compares a caller value with one Options
 * field through a plain >= test, and getIndexFor uses the same test to pick its result. Options
 * defines equals and hashCode over all its fields, so two configs with the same settings have
 * Options that compare equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class LookupConfig {
    private Request source;
    private HelperObject target;
    private Options settings;

    private LookupConfig() {
        this.settings = new Options();
    }

    public final Request getSource() {
        return this.source;
    }

    public final HelperObject getTarget() {
        return this.target;
    }

    public final List<String> getNames() {
        return this.settings.names;
    }

    public final int getCount() {
        return this.settings.count;
    }

    /**
     * With the default minArgs of -1, any value of -1 or more passes.
     */
    public final boolean meetsMinArgs(int pResult) {
        return isAtLeast(pResult, this.settings.minArgs);
    }

    /**
     * Returns resultIndex once pCnt reaches threshold, otherwise 0. With threshold 3 and
     * resultIndex 5, pCnt 2 gives 0 and pCnt 3 gives 5; under the defaults every non-negative pCnt
     * gives -1.
     */
    public final int getIndexFor(int pCnt) {
        return isAtLeast(pCnt, this.settings.threshold) ? this.settings.resultIndex : 0;
    }

    public final boolean meetsThreshold(int pI) {
        return isAtLeast(pI, this.settings.fallback);
    }

    /**
     * maxArgs defaults to Integer.MAX_VALUE, so by default only Integer.MAX_VALUE itself passes.
     */
    public final boolean meetsLimit(int pIndex) {
        return isAtLeast(pIndex, this.settings.maxArgs);
    }

    /**
     * Same default as meetsLimit: only Integer.MAX_VALUE passes unless maxDepth is set lower.
     */
    public final boolean meetsCap(int pCnt) {
        return isAtLeast(pCnt, this.settings.maxDepth);
    }

    public final boolean isEnabled() {
        return this.settings.enabled;
    }

    private static boolean isAtLeast(int pStat, int pDef) {
        return pStat >= pDef;
    }

    /**
     * Returns the Options object this config holds, not the config itself, so later changes made
     * through it show up in this config.
     */
    public final Options setTargetClass(Class pReflect) {
        this.settings.targetClass = pReflect;
        return this.settings;
    }

    /**
     * Package-private entry point used by Builder; the byte argument is ignored.
     */
    LookupConfig(byte b) {
        this();
    }

    /**
     * Mutable settings record owned by one LookupConfig. A limit of -1 makes a >= check pass for
     * any value from -1 up, and Integer.MAX_VALUE makes it pass only for MAX_VALUE.
     */
    static final class Options {
        private boolean enabled = true;
        private int maxArgs = Integer.MAX_VALUE;
        private Object tag;
        private int resultIndex = -1;
        private int fallback = -1;
        private int minArgs = -1;
        private int threshold = -1;
        private int maxDepth = Integer.MAX_VALUE;
        private Class sourceClass;
        private int count;
        private List<String> names;
        private Class helperClass;
        private Class targetClass;

        /**
         * Compares the eight primitive fields first, then the three Class fields, the names list
         * and tag, treating two nulls as equal and null against non-null as unequal.
         */
        @Override
        public final boolean equals(Object pObj) {
            if (this == pObj) {
                return true;
            } else if (pObj != null && this.getClass() == pObj.getClass()) {
                Options otherSettings = (Options) pObj;
                if (this.count != otherSettings.count) {
                    return false;
                } else if (this.minArgs != otherSettings.minArgs) {
                    return false;
                } else if (this.threshold != otherSettings.threshold) {
                    return false;
                } else if (this.resultIndex != otherSettings.resultIndex) {
                    return false;
                } else if (this.fallback != otherSettings.fallback) {
                    return false;
                } else if (this.maxDepth != otherSettings.maxDepth) {
                    return false;
                } else if (this.maxArgs != otherSettings.maxArgs) {
                    return false;
                } else if (this.enabled != otherSettings.enabled) {
                    return false;
                } else {
                    // Each labelled block is left by break when the pair matches; reaching the end
                    // of the block means a mismatch.
                    targetMatches:
                    {
                        if (this.targetClass != null) {
                            if (this.targetClass.equals(otherSettings.targetClass)) {
                                break targetMatches;
                            }
                        } else if (otherSettings.targetClass == null) {
                            break targetMatches;
                        }

                        return false;
                    }

                    sourceMatches:
                    {
                        if (this.sourceClass != null) {
                            if (this.sourceClass.equals(otherSettings.sourceClass)) {
                                break sourceMatches;
                            }
                        } else if (otherSettings.sourceClass == null) {
                            break sourceMatches;
                        }

                        return false;
                    }

                    helperMatches:
                    {
                        if (this.helperClass != null) {
                            if (this.helperClass.equals(otherSettings.helperClass)) {
                                break helperMatches;
                            }
                        } else if (otherSettings.helperClass == null) {
                            break helperMatches;
                        }

                        return false;
                    }

                    if (this.names != null) {
                        if (!this.names.equals(otherSettings.names)) {
                            return false;
                        }
                    } else if (otherSettings.names != null) {
                        return false;
                    }

                    if (this.tag != null) {
                        return this.tag.equals(otherSettings.tag);
                    } else {
                        return otherSettings.tag == null;
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Folds in the same thirteen fields that equals compares, each as 31 * previous + field
         * value, with null references counting as 0 and enabled as 1 or 0, so equal Options give
         * equal hashes.
         */
        @Override
        public final int hashCode() {
            int i = this.targetClass != null ? this.targetClass.hashCode() : 0;
            i = 31 * i + (this.sourceClass != null ? this.sourceClass.hashCode() : 0);
            i = 31 * i + (this.helperClass != null ? this.helperClass.hashCode() : 0);
            i = 31 * i + (this.names != null ? this.names.hashCode() : 0);
            i = 31 * i + this.count;
            i = 31 * i + this.minArgs;
            i = 31 * i + this.threshold;
            i = 31 * i + this.resultIndex;
            i = 31 * i + this.fallback;
            i = 31 * i + this.maxDepth;
            i = 31 * i + this.maxArgs;
            i = 31 * i + (this.enabled ? 1 : 0);
            i = 31 * i + (this.tag != null ? this.tag.hashCode() : 0);
            return i;
        }
    }

    /**
     * Wraps one LookupConfig for its whole life. build returns that same instance every time, so a
     * setter called after build changes the config already returned.
     */
    public static final class Builder {
        private LookupConfig config;

        public Builder() {
            this.config = new LookupConfig((byte) 0);
        }

        public final Builder setMinArgs(int pValue) {
            this.config.settings.minArgs = pValue;
            return this;
        }

        public final Builder setThreshold(int pLimit) {
            this.config.settings.threshold = pLimit;
            return this;
        }

        /**
         * true stores -1, so every value from -1 up passes; false stores Integer.MAX_VALUE, so
         * only MAX_VALUE passes.
         */
        public final Builder setThreshold(boolean pValue) {
            this.config.settings.threshold = pValue ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setResultIndex(int pIndex) {
            this.config.settings.resultIndex = pIndex;
            return this;
        }

        public final Builder setFallback(int pResult) {
            this.config.settings.fallback = pResult;
            return this;
        }

        /**
         * Same true/false mapping as setThreshold(boolean).
         */
        public final Builder setFallback(boolean pAdvanced) {
            this.config.settings.fallback = pAdvanced ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxArgs(int pValue) {
            this.config.settings.maxArgs = pValue;
            return this;
        }

        /**
         * Same true/false mapping as setThreshold(boolean).
         */
        public final Builder setMaxArgs(boolean pAdvanced) {
            this.config.settings.maxArgs = pAdvanced ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxDepth(int pBase) {
            this.config.settings.maxDepth = pBase;
            return this;
        }

        /**
         * Same true/false mapping as setThreshold(boolean).
         */
        public final Builder setMaxDepth(boolean pAdvanced) {
            this.config.settings.maxDepth = pAdvanced ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setEnabled(boolean pEnable) {
            this.config.settings.enabled = pEnable;
            return this;
        }

        public final Builder setTag(Object pName) {
            this.config.settings.tag = pName;
            return this;
        }

        /**
         * Builds with no target, so target and helperClass stay null.
         */
        public final LookupConfig build(Request pSource, List<String> pName, int pMax) {
            return build(pSource, null, pName, pMax);
        }

        /**
         * pSource must be non-null because its class is recorded. sourceClass and helperClass come
         * from the runtime classes of the arguments, not from setters.
         */
        public final LookupConfig build(Request pSource, HelperObject pInstance, List<String> pName, int pMax) {
            this.config.source = pSource;
            this.config.target = pInstance;
            this.config.settings.names = pName;
            this.config.settings.count = pMax;
            this.config.settings.sourceClass = pSource.getClass();
            this.config.settings.helperClass = pInstance != null ? pInstance.getClass() : null;
            return this.config;
        }
    }
}
