package unnamed;

import android.arch.lifecycle.CompositeGeneratedAdaptersObserver;
import android.arch.lifecycle.FullLifecycleObserver;
import android.arch.lifecycle.FullLifecycleObserverAdapter;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.ReflectiveGenericLifecycleObserver;
import android.arch.lifecycle.SingleGeneratedAdapterObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Lifecycling {

    public static Map<Class, Integer> typeCache = new HashMap<>();
    public static Map<Class, List<Constructor<? extends GeneratedAdapter>>> adapterConstructors = new HashMap<>();

    @NonNull
    public static GenericLifecycleObserver createObserver(Object object) {
        if (object instanceof FullLifecycleObserver) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) object);
        }
        if (object instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver) object;
        }
        final Class<?> klass = object.getClass();
        if (getAdapterKind(klass) == 2) {
            List<Constructor<? extends GeneratedAdapter>> constructors = adapterConstructors.get(klass);
            if (constructors.size() == 1) {
                GeneratedAdapter generatedAdapter = createAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }

    // 1: reflective observer, 2: generated adapters
    public static int getAdapterKind(Class<?> type) {
        if (typeCache.containsKey(type)) {
            return typeCache.get(type);
        }

        int kind = computeAdapterKind(type);
        typeCache.put(type, kind);
        return kind;

    }

    public static boolean isLifecycleObserver(Class<?> klass) {
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }

    public static int computeAdapterKind(Class<?> type) {
        // anonymous or local class
        if (type.getCanonicalName() == null) {
            return 1;
        }
        Constructor<? extends GeneratedAdapter> constructor = getGeneratedAdapterConstructor(type);
        if (constructor != null) {
            adapterConstructors.put(type, Collections.<Constructor<? extends GeneratedAdapter>>singletonList(constructor));
            return 2;
        }

        if (LifecycleInfo.ClassesInfoCache.hasLifecycleMethods(type)) {
            return 1;
        }

        Class<?> superclass = type.getSuperclass();
        List<Constructor<? extends GeneratedAdapter>> adapterConstructors = null;
        if (isLifecycleObserver(superclass)) {
            if (getAdapterKind(superclass) == 1) {
                return 1;
            }
            adapterConstructors = new ArrayList<>(Lifecycling.adapterConstructors.get(superclass));
        }

        for (Class<?> intrface : type.getInterfaces()) {
            if (!isLifecycleObserver(intrface)) {
                continue;
            }
            if (getAdapterKind(intrface) == 1) {
                return 1;
            }
            if (adapterConstructors == null) {
                adapterConstructors = new ArrayList<>();
            }
            adapterConstructors.addAll(Lifecycling.adapterConstructors.get(intrface));
        }
        if (adapterConstructors != null) {
            Lifecycling.adapterConstructors.put(type, adapterConstructors);
            return 2;
        }

        return 1;
    }

    public static GeneratedAdapter createAdapter(Constructor<? extends GeneratedAdapter> constructor,
                                                 Object object) {
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static Constructor<? extends GeneratedAdapter> getGeneratedAdapterConstructor(Class<?> klass) {
        try {
            Package aPackage = klass.getPackage();
            String name = klass.getCanonicalName();
            final String fullPackage = aPackage != null ? aPackage.getName() : "";
            String adapterName = getAdapterClassName(!fullPackage.isEmpty() ? name.substring(fullPackage.length() + 1) : name);

            Class<?> aClass = Class.forName(
                    !fullPackage.isEmpty() ? fullPackage + "." + adapterName : adapterName);
            Constructor<?> constructor;

            constructor = aClass.getDeclaredConstructor(klass);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return (Constructor<? extends GeneratedAdapter>) constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getAdapterClassName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }
}
