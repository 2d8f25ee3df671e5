// Stands in for Forge's event bus: dispatches by event type, registry type argument and priority.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class EventBus {

    private static class Listener {
        final Object target;
        final Method method;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        EventPriority priority() {
            return method.getAnnotation(SubscribeEvent.class).priority();
        }

        boolean accepts(Event event) {
            if (!method.getParameterTypes()[0].isInstance(event)) return false;
            Type param = method.getGenericParameterTypes()[0];
            return !(event instanceof RegistryEvent.Register) || !(param instanceof ParameterizedType)
                    || ((ParameterizedType) param).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>) event).type;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** An object registers its instance listeners, a Class its static ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
                listeners.add(new Listener(statics ? null : target, method));
    }

    public boolean post(Event event) {
        List<Listener> called = new ArrayList<>();
        for (Listener listener : listeners)
            if (listener.accepts(event)) called.add(listener);
        called.sort(Comparator.comparing(Listener::priority));
        for (Listener listener : called) {
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                // A listener's exception arrives wrapped in a new RuntimeException, whereas Forge
                // rethrows unchecked ones as they are.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Always false, since nothing can be canceled here, whereas Forge returns whether a
        // cancelable event was canceled.
        return false;
    }
}
