// Stand-in for Forge 47 (the mod loader): a plain event bus: dispatches each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class IEventBus {
    public record Listener(Class<?> type, String name, Consumer<Object> handler) {}
    public final List<Listener> listeners = new ArrayList<>();

    /** Adds the @SubscribeEvent methods of an object, or the static ones of a class. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            listeners.add(new Listener(m.getParameterTypes()[0], cls.getSimpleName() + "." + m.getName(), e -> {
                try { m.invoke(isClass ? null : target, e); } catch (ReflectiveOperationException ex) { throw new RuntimeException(ex); }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(new Listener(type, "lambda " + type.getSimpleName(), e -> listener.accept((T) e)));
    }

    public <T extends Event> T post(T event) {
        for (Listener l : List.copyOf(listeners)) if (l.type().isInstance(event)) l.handler().accept(event);
        return event;
    }
}
