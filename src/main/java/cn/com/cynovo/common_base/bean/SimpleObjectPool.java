package cn.com.cynovo.common_base.bean;

import java.lang.reflect.Array;

/**
 * A fixed-capacity stack. curPointer is the index of the last stored object, and -1 means empty.
 */
public class SimpleObjectPool<T> {
    public int curPointer = -1;
    public int size;

    public T[] objsPool;

    public SimpleObjectPool(Class<T> c) {
        this(c, 9);
    }

    public SimpleObjectPool(Class<T> c, int s) {
        size = s;
        objsPool = (T[]) Array.newInstance(c, size);
    }

    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        T def = objsPool[curPointer];
        // Clearing the slot stops the pool from keeping a reference to the object it hands out.
        objsPool[curPointer] = null;
        curPointer--;
        return def;
    }

    public int getSize() {
        return curPointer + 1;
    }

    public synchronized boolean put(T o) {
        // With capacity 9, curPointer reaches 8 after nine puts, so the tenth put returns false.
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        } else {
            curPointer++;
            objsPool[curPointer] = o;
            return true;
        }
    }
}
