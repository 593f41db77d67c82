// A plain stand-in for ObjectBox's Java API (io.objectbox:objectbox-java), built only where ObjectBox's
// native library is not served (Linux Arm64, or -Dobjectbox.standin); see README.md.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import java.io.Closeable;
import java.io.File;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The store: each entity is kept as a row (property id to stored value, as its Cursor writes it)
 * under its id, in memory for the process and by directory, so a store opened again on the same
 * directory finds its data. Write transactions run one at a time; observers of a changed entity
 * class are told after the outermost transaction, on the store's publisher thread.
 */
public class BoxStore implements Closeable {
    /** Property flags of the model. */
    private static final int UNIQUE = 32;
    private static final int UNIQUE_ON_CONFLICT_REPLACE = 32768;
    private static final Map<String, Data> DIRECTORIES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, PropertyConverter<Object, Object>> CONVERTERS = new ConcurrentHashMap<>();

    /** The data of one store directory. */
    private static final class Data {
        final Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> rows = new HashMap<>();
        final Map<Class<?>, Long> lastIds = new HashMap<>();
        final Map<RelationInfo<?, ?>, Map<Long, List<Long>>> links = new HashMap<>();
    }

    private final File directory;
    private final Data data;
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    /** Per entity name, its properties that are unique and replace an entity they clash with. */
    private final Map<String, List<Integer>> replacing = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Set<Class<?>> changed = new HashSet<>();
    private final List<Object[]> observers = new CopyOnWriteArrayList<>();
    private final ExecutorService publisher = Executors.newSingleThreadExecutor(r -> daemon(r, "ObjectBox publisher"));

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        directory.mkdirs();
        String entity = null;
        int propertyId = 0;
        int flags = 0;
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            // a property's own lines are indented by two; any other line ends the property
            if (!line.startsWith("  ")) {
                if ((flags & UNIQUE) != 0 && (flags & UNIQUE_ON_CONFLICT_REPLACE) != 0) {
                    replacing.computeIfAbsent(entity, e -> new ArrayList<>()).add(propertyId);
                }
                flags = 0;
            }
            String[] words = line.trim().split(" ");
            if (words[0].equals("entity")) {
                entity = words[1];
            } else if (line.startsWith("  id ")) {
                propertyId = Integer.parseInt(words[1]);
            } else if (line.startsWith("  flags ")) {
                flags = Integer.parseInt(words[1]);
            }
        }
        for (EntityInfo<?> info : builder.entityInfos) {
            infos.put(info.getEntityClass(), info);
        }
        synchronized (DIRECTORIES) {
            data = DIRECTORIES.computeIfAbsent(directory.getAbsolutePath(), key -> new Data());
        }
    }

    public static String getVersion() {
        return "4.3.1 (Java stand-in)";
    }

    public static String getVersionNative() {
        return "none (Java stand-in)";
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info(c)));
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> info(Class<T> entityClass) {
        EntityInfo<?> info = infos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return (EntityInfo<T>) info;
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        writeLock.lock();
        Set<Class<?>> toPublish = null;
        try {
            return callable.call();
        } finally {
            if (writeLock.getHoldCount() == 1 && !changed.isEmpty()) {
                toPublish = new HashSet<>(changed);
                changed.clear();
            }
            writeLock.unlock();
            if (toPublish != null) {
                for (Object[] observer : observers) {
                    if (toPublish.contains(observer[0])) {
                        publish((Runnable) observer[1]);
                    }
                }
            }
        }
    }

    /** callInTx without checked exceptions. */
    <R> R call(Callable<R> callable) {
        return callInReadTx(() -> callInTx(callable));
    }

    public void runInTx(Runnable runnable) {
        call(Executors.callable(runnable));
    }

    /** Reads need no lock (each read of the data is consistent on its own); errors come unchecked. */
    public <T> T callInReadTx(Callable<T> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <R> void callInTxAsync(Callable<R> callable, TxCallback<R> callback) {
        daemon(() -> {
            R result = null;
            Throwable error = null;
            try {
                result = callInTx(callable);
            } catch (Throwable t) {
                error = t;
            }
            if (callback != null) {
                callback.txFinished(result, error);
            }
        }, "ObjectBox async tx").start();
    }

    public void removeAllObjects() {
        call(() -> {
            synchronized (data) {
                changed.addAll(data.rows.keySet());
                data.rows.clear();
                data.links.clear();
            }
            return null;
        });
    }

    @Override
    public void close() {
        publisher.shutdown();
    }

    /** Drops the directory's data, and the directory if nothing else is in it. */
    public boolean deleteAllFiles() {
        synchronized (DIRECTORIES) {
            DIRECTORIES.remove(directory.getAbsolutePath(), data);
        }
        synchronized (data) {
            data.rows.clear();
            data.lastIds.clear();
            data.links.clear();
        }
        directory.delete();
        return true;
    }

    private static Thread daemon(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    // The stand-in's own members, for Box, Cursor, the relations, queries and subscriptions.

    /** Runs an observer's delivery on the publisher thread, in order; none after close(). */
    public void publish(Runnable delivery) {
        try {
            publisher.execute(delivery);
        } catch (RejectedExecutionException closed) {
            // the store is closed: no more deliveries
        }
    }

    /** Calls onChange after each transaction that changed entityClass; returns what ends that. */
    public Runnable observe(Class<?> entityClass, Runnable onChange) {
        Object[] observer = {entityClass, onChange};
        observers.add(observer);
        return () -> observers.remove(observer);
    }

    <T> Cursor<T> cursor(EntityInfo<T> info) {
        return info.getCursorFactory().createCursor(new Transaction(), Cursor.newHandle(), this);
    }

    /**
     * Keeps a row written by a Cursor under key, or under a new id for key 0, and removes the
     * entities whose value of a replacing unique property is the same; returns the id.
     */
    long write(EntityInfo<?> info, long key, Map<Integer, Object> row) {
        Class<?> entityClass = info.getEntityClass();
        synchronized (data) {
            TreeMap<Long, Map<Integer, Object>> rows = data.rows.computeIfAbsent(entityClass, c -> new TreeMap<>());
            long last = Math.max(data.lastIds.getOrDefault(entityClass, 0L), rows.isEmpty() ? 0 : rows.lastKey());
            long id = key != 0 ? key : last + 1;
            data.lastIds.put(entityClass, Math.max(last, id));
            row.put(info.getIdProperty().id, id);
            for (int unique : replacing.getOrDefault(info.getEntityName(), List.of())) {
                Object value = row.get(unique);
                List<Long> clashing = new ArrayList<>();
                rows.forEach((other, stored) -> {
                    if (other != id && value != null && value.equals(stored.get(unique))) {
                        clashing.add(other);
                    }
                });
                clashing.forEach(other -> delete(entityClass, other));
            }
            rows.put(id, row);
            changed.add(entityClass);
            return id;
        }
    }

    boolean delete(Class<?> entityClass, long id) {
        synchronized (data) {
            TreeMap<Long, Map<Integer, Object>> rows = data.rows.get(entityClass);
            if (rows == null || rows.remove(id) == null) {
                return false;
            }
            data.links.forEach((relation, links) -> {
                if (relation.sourceInfo.getEntityClass() == entityClass) {
                    links.remove(id);
                }
            });
            changed.add(entityClass);
            return true;
        }
    }

    /** A copy of the rows of entityClass, by id. */
    public TreeMap<Long, Map<Integer, Object>> rows(Class<?> entityClass) {
        synchronized (data) {
            TreeMap<Long, Map<Integer, Object>> rows = data.rows.get(entityClass);
            return rows == null ? new TreeMap<>() : new TreeMap<>(rows);
        }
    }

    public Map<Integer, Object> row(Class<?> entityClass, long id) {
        synchronized (data) {
            TreeMap<Long, Map<Integer, Object>> rows = data.rows.get(entityClass);
            return rows == null ? null : rows.get(id);
        }
    }

    /** The target ids of a stand-alone to-many relation of the source sourceId. */
    public List<Long> links(RelationInfo<?, ?> relation, long sourceId) {
        synchronized (data) {
            List<Long> ids = data.links.getOrDefault(relation, Map.of()).get(sourceId);
            return ids == null ? List.of() : new ArrayList<>(ids);
        }
    }

    public void setLinks(RelationInfo<?, ?> relation, long sourceId, List<Long> targetIds) {
        synchronized (data) {
            data.links.computeIfAbsent(relation, r -> new HashMap<>()).put(sourceId, targetIds);
            changed.add(relation.sourceInfo.getEntityClass());
        }
    }

    /** The store an entity was put into or read from (its __boxStore field), or null. */
    public static BoxStore storeOf(Object entity) {
        Field field = fields(entity.getClass()).get("__boxStore");
        try {
            return field == null ? null : (BoxStore) field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new entity made from a row: by its no-argument constructor, else by the constructor that
     * takes the properties in order; then each property's field is set (through its converter if
     * it has one), a virtual property goes to its ToOne, and the entity is attached to this store.
     */
    public <T> T read(EntityInfo<T> info, Map<Integer, Object> row) {
        Class<T> entityClass = info.getEntityClass();
        Map<String, Field> fields = fields(entityClass);
        List<Property<T>> properties = new ArrayList<>(Arrays.asList(info.getAllProperties()));
        properties.sort(Comparator.comparingInt(p -> p.ordinal));
        try {
            T entity = construct(entityClass, properties, row, fields);
            for (Property<T> property : properties) {
                Field field = fields.get(property.name);
                if (field != null) {
                    Object value = value(property, row, field.getType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(entity, value);
                    }
                } else if (property.isVirtual) {
                    for (Field relation : fields.values()) {
                        Object toOne = relation.getType() == ToOne.class ? relation.get(entity) : null;
                        if (toOne != null && ((ToOne<?>) toOne).relationInfo.targetIdProperty == property) {
                            Object id = row.get(property.id);
                            ((ToOne<?>) toOne).setTargetId(id == null ? 0 : ((Number) id).longValue());
                        }
                    }
                }
            }
            Field store = fields.get("__boxStore");
            if (store != null) {
                store.set(entity, this);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + entityClass.getName(), e);
        }
    }

    private static <T> T construct(Class<T> entityClass, List<Property<T>> properties, Map<Integer, Object> row,
            Map<String, Field> fields) throws ReflectiveOperationException {
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : entityClass.getDeclaredConstructors()) {
            if (!candidate.isSynthetic() && (constructor == null || candidate.getParameterCount() == 0
                    || constructor.getParameterCount() != 0 && candidate.getParameterCount() > constructor.getParameterCount())) {
                constructor = candidate;
            }
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        int i = 0;
        for (Property<T> property : properties) {
            if (i < types.length && fields.containsKey(property.name)) {
                Object value = value(property, row, types[i]);
                boolean fits = MethodType.methodType(types[i]).wrap().returnType().isInstance(value);
                args[i] = fits ? value : Array.get(Array.newInstance(types[i], 1), 0);
                i++;
            }
        }
        for (; i < types.length; i++) {
            args[i] = Array.get(Array.newInstance(types[i], 1), 0);
        }
        constructor.setAccessible(true);
        return entityClass.cast(constructor.newInstance(args));
    }

    @SuppressWarnings("unchecked")
    private static Object value(Property<?> property, Map<Integer, Object> row, Class<?> type) {
        Object stored = row.get(property.id);
        if (property.converterClass == null) {
            return coerce(stored, type);
        }
        PropertyConverter<Object, Object> converter = CONVERTERS.computeIfAbsent(property.converterClass, c -> {
            try {
                return (PropertyConverter<Object, Object>) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return converter.convertToEntityProperty(coerce(stored, property.type));
    }

    /** A stored number as the given type (booleans are stored as 1 or 0, dates as milliseconds). */
    private static Object coerce(Object stored, Class<?> type) {
        if (!(stored instanceof Number)) {
            return stored;
        }
        Number n = (Number) stored;
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        if (boxed == Boolean.class) return n.longValue() != 0;
        if (boxed == Integer.class) return n.intValue();
        if (boxed == Long.class) return n.longValue();
        if (boxed == Float.class) return n.floatValue();
        if (boxed == Double.class) return n.doubleValue();
        if (boxed == Short.class) return n.shortValue();
        if (boxed == Byte.class) return n.byteValue();
        if (boxed == Date.class) return new Date(n.longValue());
        return stored;
    }

    private static Map<String, Field> fields(Class<?> entityClass) {
        return FIELDS.computeIfAbsent(entityClass, c -> {
            Map<String, Field> fields = new HashMap<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !fields.containsKey(field.getName())) {
                        field.setAccessible(true);
                        fields.put(field.getName(), field);
                    }
                }
            }
            return fields;
        });
    }
}
