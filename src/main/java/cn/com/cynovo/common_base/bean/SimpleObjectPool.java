/*
 * A fixed-size stack of reusable objects backed by an array made through reflection for the given
 * class. curPointer marks the top slot and is -1 when empty. put pushes and get pops, and both are
 * synchronized.
 */
package cn.com.cynovo.common_base.bean;

import java.lang.reflect.Array;

public class SimpleObjectPool<T> {
    /**
     * Index of the last filled slot: -1 when empty, capacity - 1 when full.
     */
    public int curPointer = -1;
    public int capacity;

    public T[] objsPool;

    public SimpleObjectPool(Class<T> clazz) {
        // Default capacity is 9 slots.
        this(clazz, 9);
    }

    public SimpleObjectPool(Class<T> clazz, int capacity) {
        this.capacity = capacity;
        objsPool = (T[]) Array.newInstance(clazz, capacity);
    }

    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Pops the most recently put object and clears its slot so the pool holds no reference to it;
     * returns null when empty.
     */
    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        T obj = objsPool[curPointer];
        objsPool[curPointer] = null;
        curPointer--;
        return obj;
    }

    public int getSize() {
        return curPointer + 1;
    }

    /**
     * Example with capacity 9: after nine puts curPointer is 8, which is at least 9 - 1, so the
     * tenth put returns false and the object is not stored.
     */
    public synchronized boolean put(T o) {
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        } else {
            curPointer++;
            objsPool[curPointer] = o;
            return true;
        }
    }
}
