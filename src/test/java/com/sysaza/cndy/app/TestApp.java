package com.sysaza.cndy.app;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The app as each test starts it: Robolectric keeps one class loader for all tests, so the
 * statics of the app, its stand-ins, EventBus and WorkManager are put back to what a new process
 * has before PeachProxyApp.onCreate runs again.
 */
public class TestApp extends PeachProxyApp {
    private static final String[] LIBRARY_CLASSES = {
            "org.greenrobot.eventbus.EventBus", "androidx.work.impl.WorkManagerImpl", "com.blankj.utilcode.util.Utils"};
    private static Map<Field, Object> fresh;

    @Override
    public void onCreate() {
        if (fresh == null) {
            fresh = snapshot();
        } else {
            restore();
        }
        super.onCreate();
    }

    private static Map<Field, Object> snapshot() {
        Map<Field, Object> values = new HashMap<>();
        for (Class<?> cls : classes()) {
            try {
                for (Field field : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.isEnumConstant()) {
                        field.setAccessible(true);
                        values.put(field, copy(field.get(null)));
                    }
                }
            } catch (Throwable ignored) {
                // a class that can't load here holds no state of the run
            }
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void restore() {
        for (Map.Entry<Field, Object> entry : fresh.entrySet()) {
            Field field = entry.getKey();
            try {
                Object current = field.get(null);
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, copy(entry.getValue()));
                } else if (current instanceof Collection && current != entry.getValue()) {
                    ((Collection) current).clear();
                    ((Collection) current).addAll((Collection) entry.getValue());
                } else if (current instanceof Map && current != entry.getValue()) {
                    ((Map) current).clear();
                    ((Map) current).putAll((Map) entry.getValue());
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // a constant
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copy(Object value) {
        try {
            if (value instanceof Collection || value instanceof Map) {
                Object copy = value.getClass().getDeclaredConstructor().newInstance();
                if (copy instanceof Collection) {
                    ((Collection) copy).addAll((Collection) value);
                } else {
                    ((Map) copy).putAll((Map) value);
                }
                return copy;
            }
        } catch (ReflectiveOperationException e) {
            return value;
        }
        return value;
    }

    private static List<Class<?>> classes() {
        List<String> names = new ArrayList<>(List.of(LIBRARY_CLASSES));
        for (String root : new String[]{"src/main/java", "stubs/java"}) {
            Path base = Paths.get(root);
            try (Stream<Path> files = Files.walk(base)) {
                files.filter(p -> p.toString().endsWith(".java")).forEach(p -> {
                    String name = base.relativize(p).toString();
                    names.add(name.substring(0, name.length() - 5).replace('/', '.'));
                });
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                addWithNested(Class.forName(name, true, TestApp.class.getClassLoader()), classes);
            } catch (Throwable ignored) {
                // not loadable here
            }
        }
        return classes;
    }

    private static void addWithNested(Class<?> cls, List<Class<?>> classes) {
        classes.add(cls);
        for (Class<?> nested : cls.getDeclaredClasses()) {
            addWithNested(nested, classes);
        }
    }
}
