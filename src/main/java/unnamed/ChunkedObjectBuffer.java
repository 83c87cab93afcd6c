/*
 * Collects objects as a linked chain of full arrays plus one partly filled array that the caller
 * holds, then flattens them into a single array or list. appendChunk links a filled chunk, adds
 * its length to size and returns a fresh array for the caller to fill next. toArray, toTypedArray
 * and drainTo take the chain and the caller's partial array with its count, copy them in order,
 * then clear. clear keeps the last chunk as cache, and getCache and fillCache reuse it.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.List;

public final class ChunkedObjectBuffer {

   public ChainNode<Object[]> head;
   public ChainNode<Object[]> tail;

   public int size;

   public Object[] cache;

   /**
    * Copies each chunk in link order, then the first cacheSize slots of cacheArray. It throws if
    * the total differs from size, which catches a size counter out of step with the chain.
    */
   public final void copyChunks(Object array, int size, Object[] cacheArray, int cacheSize) {
      ChainNode<Object[]> next = this.head;
      int pos = 0;

      while (next != null) {
         Object[] entry = next.getValue();
         int len = entry.length;
         System.arraycopy(entry, 0, array, pos, len);
         pos += len;
         next = next.getNext();
      }

      System.arraycopy(cacheArray, 0, array, pos, cacheSize);
      pos += cacheSize;
      if (pos != size) {
         throw new IllegalStateException("Should have gotten " + size + " entries, got " + pos);
      }
   }

   public void clear() {
	  ChainNode<Object[]> last = this.tail;
      // Keeps the tail's array as the reusable cache before the chain is dropped, so the largest
      // recent chunk is not allocated again.
      if (last != null) {
         this.cache = last.getValue();
      }

      this.tail = null;
      this.head = null;
      this.size = 0;
   }

   public Object[] appendChunk(Object[] chunk) {
      ChainNode<Object[]> next = new ChainNode<>(chunk, null);
      if (this.head == null) {
         this.tail = next;
         this.head = next;
      } else {
         this.tail.setNext(next);
         this.tail = next;
      }

      int len = chunk.length;
      this.size += len;
      int n;
      // Growth of the next array: a 1000-slot chunk gives 2000 slots, a 100000-slot chunk gives
      // 125000, and a 300000-slot chunk gives 300000 again.
      if (len < 16384) {
         n = len + len;
      } else if (len < 262144) {
         n = len + (len >> 2);
      } else {
         n = len;
      }

      return new Object[n];
   }

   public int getSize() {
      return this.size;
   }

   public void drainTo(Object[] array, int arrayCount, List<Object> bindTagList) {
	  ChainNode<Object[]> next = this.head;

      while (next != null) {
    	 Object[] entry = next.getValue();
         int l = entry.length;

         for (int i = 0; i < l; i++) {
        	 bindTagList.add(entry[i]);
         }

         next = next.getNext();
      }

      // Only the first arrayCount entries of the partial array are taken; later slots are ignored.
      for (int i = 0; i < arrayCount; i++) {
    	  bindTagList.add(array[i]);
      }
      clear();

   }

   public Object[] toArray(Object[] cachedArray, int cachedArraySize) {
      // size counts only linked chunks, so the caller's partial count is added here.
      int totalSize = this.size + cachedArraySize;
      Object[] array;
      array = new Object[totalSize];
      this.copyChunks(array, totalSize, cachedArray, cachedArraySize);

      this.clear();
      return array;
   }

   public <T> T[] toTypedArray(Object[] cacheArray, int cacheSize, Class<T> clazz) {
      int totalSize = this.size + cacheSize;
      // The array's runtime component type is clazz, so arraycopy throws ArrayStoreException for
      // any element that is not a clazz instance.
      T[] array = (T[])((Object[])Array.newInstance(clazz, totalSize));

      this.copyChunks(array, totalSize, cacheArray, cacheSize);

      this.clear();
      return array;
   }

   public int getCacheLength() {
      Object[] cache = this.cache;
      return cache == null ? 0 : cache.length;
   }

   public Object[] getCache() {
      // Clearing first makes the returned array the last tail when one existed; otherwise a new
      // 12-slot array is made.
      this.clear();
      Object[] cache = this.cache;
      if (cache == null) {
    	  cache = new Object[12];
         this.cache = cache;
      }

      return cache;
   }

   public Object[] fillCache(Object[] array, int cacheSize) {
      this.clear();
      Object[] cache = this.cache;
      // The cache is reused only if it holds cacheSize entries; otherwise a new one of at least 12
      // slots replaces it.
      if (cache == null || cache.length < cacheSize) {
         cache = new Object[Math.max(12, cacheSize)];
         this.cache = cache;
      }

      System.arraycopy(array, 0, cache, 0, cacheSize);

      return this.cache;
   }
}
