package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    private FieldFilter filter;
    private ClassMatcher options;
    private List<Field> fields;

    public static ClassMatcher.Builder createOptions() {
        return new ClassMatcher.Builder();
    }

    public static Field[] getDeclaredAndSuperFields(Class cls, boolean searchSuperclasses, int superclassDepth, List<String> excluded) {

        while (cls != null && MethodArrays.isExcluded(cls, excluded)) {
            cls = cls.getSuperclass();
        }
        Field[] fields = new Field[0];

        if (cls != null) {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                declaredFields = cls.getDeclaredFields();
            } catch (Error e) {
            }
            try {
                publicFields = cls.getFields();
            } catch (Error e) {
            }
            fields = MethodArrays.concat(declaredFields, publicFields);
            if (!searchSuperclasses) {
                return fields;
            }
            Class superclazz = cls.getSuperclass();
            for (int i = 0; superclazz != null && i != superclassDepth; ++i) {
                try {
                    fields = MethodArrays.concat(fields, superclazz.getDeclaredFields());
                } catch (Error e) {
                }
                try {
                    fields = MethodArrays.concat(fields, superclazz.getFields());
                } catch (Error e) {
                }
                superclazz = superclazz.getSuperclass();
            }
        }
        return fields;
    }

    /**
     * The strings held in the object's own fields, and in those of its superclasses up to the
     * depth, classes named in excluded left out.
     */
    public final List<String> collectEntries(Object source, List<String> excluded, int depth) {
        List<String> entries = new ArrayList<>();
        for (Field field : getDeclaredAndSuperFields(source.getClass(), true, depth, excluded)) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value != null && !entries.contains(value)) {
                        entries.add((String) value);
                    }
                } catch (IllegalAccessException e) {
                }
            }
        }
        return entries;
    }

    public final Field findFirstFieldByTypeName(Class cls, final String typeName) {
        FieldFinder.FieldFilter filter = new FieldFinder.FieldFilter() {
            @Override
            public final boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(typeName.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (fields == null) {
                fields = new ArrayList<Field>();
            }

            this.fields.clear();
            this.collectMatchingFields(cls, filter, fields);
            if (fields.isEmpty()) {
                return null;
            } else {
                return fields.get(0);
            }
        }
    }

    public final Field findFieldByName(Class cls, String name) {
        for (Field field : getDeclaredAndSuperFields(cls, true, -1, null)) {
            if (field.getName().equals(name)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    public final <T> Field findFieldOfType(Class cls, Class<T> clazz) {
        synchronized (MiscUtils.class) {
            if (options == null) {
                options = new ClassMatcher();
            }
            this.options.setType(clazz);
            return this.findFirstField(cls, options);
        }
    }

    public final Field findFirstField(Class clazz, ClassMatcher options) {
        synchronized (MiscUtils.class) {
            if (fields == null) {
                fields = new ArrayList<Field>();
            }
            this.fields.clear();
            this.collectFields(clazz, options, fields);
            if (fields.isEmpty()) {
                return null;
            } else {
                return fields.get(0);
            }
        }
    }

    public final List<Field> findAllFields(Class clazz, ClassMatcher options) {
        List<Field> result = new ArrayList<Field>();
        this.collectFields(clazz, options, result);
        return result;
    }

    private void collectFields(Class clazz, ClassMatcher options, List<Field> fields) {
        synchronized (FieldFinder.class) {
            if (filter == null) {
                filter = new FieldFinder.FieldFilter();
            }
            filter.setOptions(options);
            collectMatchingFields(clazz, filter, fields);
        }
    }

    private void collectMatchingFields(Class clazz, FieldFilter filter, List<Field> fields) {
        for (Field field : getFieldsFor(clazz, filter.getOptions())) {
            if (filter.matches(field)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    private static Field[] getFieldsFor(Class clazz, ClassMatcher options) {
        if (options != null && options.isPlaying()) {
            return getDeclaredAndSuperFields(clazz, options.isPlaying(), options.getState(), null);
        } else {
            try {
                return clazz.getDeclaredFields();
            } catch (Error e) {
                return clazz.getFields();
            }
        }
    }

    class FieldFilter {
        private ClassMatcher options;
        private int skipCount;

        private FieldFilter() {
        }

        public final void setOptions(ClassMatcher options) {
            this.options = options;
            this.skipCount = options.getFlags();
        }

        public final ClassMatcher getOptions() {
            return this.options;
        }

        public boolean matches(Field field) {
            if (this.options != null) {
                if ((field.getModifiers() & this.options.getDuration()) == this.options.getDuration() && (field.getModifiers() & this.options.getCurrentPosition()) == 0) {
                    if (this.options.getClasses().contains(field.getType())) {
                        return false;
                    }

                    boolean matches;
                    if (this.options.isEnabled()) {
                        matches = field.getType().equals(this.options.getType());
                    } else {
                        matches = this.options.getType().isAssignableFrom(field.getType());
                    }

                    if (matches) {
                        if (this.skipCount == 0) {
                            return true;
                        }

                        --this.skipCount;
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }
}
