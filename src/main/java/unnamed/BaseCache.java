/*
 * Keeps key-value pairs in a doubly linked list in insertion order, and finds keys by a linear
 * scan using key equals. Each iterator made by iterator(), descendingIterator() or
 * supportIterator() is registered in a weak map. remove() notifies every registered iterator
 * before it unlinks the node, so each iterator can move its cursor and end off that node and
 * iteration can go on while entries are removed. putIfAbsent is the path that avoids duplicate
 * keys, while append links a new node without checking.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class BaseCache<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K,V> head;
    public Node<K,V> tail;
    /**
     * Only the keys matter; the false values are never read. Weak keys let an iterator that is no
     * longer referenced drop out without being unregistered.
     */
    public WeakHashMap<RemovalListener<K,V>,Boolean> iterators =new WeakHashMap<>();
    /**
     * Changed only by append (+1) and remove (-1, only when the key was found).
     */
    public int size=0;

    /**
     * Order-sensitive: two caches holding the same pairs in different insertion orders are not
     * equal. The size check is done first, so the lockstep loop only runs when the lengths already
     * match.
     */
    @Override
    public boolean equals(Object obj){
        if(obj==this){
            return true;
        }
        if(!(obj instanceof BaseCache)){
            return false;
        }
        BaseCache another =(BaseCache)obj;
        if(size()!=another.size()){
            return false;
        }
        Iterator<Map.Entry<K,V>> self = iterator();
        Iterator<Map.Entry<K,V>> other =another.iterator();
        while (self.hasNext() && other.hasNext()){
            Map.Entry<K,V> t1 =self.next();
            Map.Entry<K,V> t2 =other.next();
            if((t1 == null && t2 != null) || (t1 != null && !t1.equals(t2))) {
                return false;
            }
        }
        return !self.hasNext() && !other.hasNext();
    }
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K,V>> it =iterator();
        while (it.hasNext()){
            Map.Entry<K,V> entry =it.next();
            sb.append(entry.toString());
            if(it.hasNext()){
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
    /**
     * Sums the entry hashes, so the result ignores order; caches that are equal by equals still
     * share a hash.
     */
    @Override
    public int hashCode(){
        int h=0;
        for(Map.Entry<K,V> entry:this){
            h+=entry.hashCode();
        }
        return h;
    }
    /**
     * An immutable key-value link. Only the prev and next pointers change, and remove() clears
     * them when it unlinks the node.
     */
    public static class Node<K,V> implements Map.Entry<K,V>{
        @NonNull
        public final K key;
        @NonNull
        public final V value;
        public Node<K,V> prev;
        public Node<K,V> next;
        public Node(@NonNull K key,@NonNull V value){
            this.key =key;
            this.value =value;
        }
        @NonNull
        @Override
        public K getKey() {
            return key;
        }
        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException(
                    "An entry modification is not supported");
        }
        @Override
        public String toString(){
            return key+"="+value;
        }
        @Override
        public boolean equals(Object obj) {
            if(obj==this){
                return true;
            }

            if(!(obj instanceof  Node)){
                return false;
            }
            Node other=(Node)obj;
            return key.equals(other.key)&&value.equals(other.value);
        }
        @Override
        public int hashCode(){
            return key.hashCode()^value.hashCode();
        }
    }
    public interface RemovalListener<K,V>{
        void onEntryRemoved(@NonNull Node<K,V> node);
    }
    /**
     * Walks from cursor to end inclusive, with direction set by the subclass through nextNode and
     * prevNode. advance() returns null once cursor has reached end.
     */
    public abstract  static class LinkedIterator<K,V> implements Iterator<Map.Entry<K,V>>,RemovalListener<K,V>{
        public Node<K,V> end;
        public Node<K,V> cursor;
        public LinkedIterator(Node<K,V> cursor,Node<K,V> end){
            this.end =end;
            this.cursor =cursor;
        }
        /**
         * Runs before the node is unlinked, so its prev and next are still valid here. end is
         * moved back before cursor is advanced, so advance() compares against the updated end.
         * Example: for A,B,C ascending with cursor at B, removing C sets end to B; next() then
         * returns B and advance() yields null.
         */
        @Override
        public void onEntryRemoved(@NonNull Node<K, V> node) {
            if ((end == node) && (node == cursor)) {
                cursor = null;
                end = null;
            }
            if (end == node) {
                end = prevNode(end);
            }
            if(cursor == node){
                cursor = advance();
            }
        }

        @Override
        public boolean hasNext() {
            return cursor!=null;
        }
        @Override
        public Map.Entry<K, V> next() {
            Node<K,V> temp =cursor;
            cursor =advance();
            return temp;
        }
        public final Node<K,V> advance(){
            if(cursor == end||end==null){
                return null;
            }else {
                return nextNode(cursor);
            }
        }
        public abstract Node<K,V> prevNode(Node<K,V> node);
        public abstract Node<K,V> nextNode(Node<K,V> node);
    }

    public static class AscendingIterator<K,V> extends LinkedIterator<K,V>{
        public AscendingIterator(Node<K,V> cursor,Node<K,V> end){
            super(cursor,end);
        }
        @Override
        public Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }

    }
    /**
     * Swaps the roles of prev and next so the same cursor logic runs from tail to head;
     * descendingIterator builds it as (tail, head).
     */
    public static class DescendingIterator<K,V> extends LinkedIterator<K,V>{
        public DescendingIterator(Node<K,V> cursor,Node<K,V> end){
            super(cursor,end);
        }

        @Override
        public Node<K, V> prevNode(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }

    }

    /**
     * While started is true, next() begins at head. Otherwise it steps from the last returned
     * node, so entries appended after creation are still reached.
     */
    public class SupportIterator implements Iterator<Map.Entry<K,V>>,RemovalListener<K,V>{
        public Node<K,V> cursor;
        public boolean started =true;
        public SupportIterator(){

        }
        /**
         * Steps back to the removed node's predecessor so the following next() lands on its
         * successor. If there is no predecessor, started is set again so iteration resumes from
         * the new head.
         */
        @Override
        public void onEntryRemoved(@NonNull Node<K, V> node) {
            if(node == cursor) {
                cursor = cursor.prev;
                started = (cursor == null);
            }
        }

        @Override
        public boolean hasNext() {
            if(started){
                return head!=null;
            }else{
                return cursor!=null&&cursor.next!=null;
            }
        }
        @Override
        public Map.Entry<K, V> next() {
            if (started) {
                started =false;
                cursor = head ;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }

    /**
     * Linear scan from head comparing with key.equals; returns null when the key is absent or the
     * list is empty.
     */
    public Node<K,V> find(K key){
        Node<K,V> temp=head;
        while (temp!=null&&!temp.key.equals(key)){
            temp =temp.next;
        }
        return temp;
    }
    public BaseCache<K, V>.SupportIterator supportIterator(){
        SupportIterator result =new SupportIterator();
        iterators.put(result,false);
        return result;
    }
    public Map.Entry<K,V> getHead(){
        return head;
    }
    public Map.Entry<K,V> getTail(){
        return tail;
    }
    public Iterator<Map.Entry<K,V>> descendingIterator(){
        DescendingIterator result =new DescendingIterator<>(tail,head);
        iterators.put(result,false);
        return result;
    }
    /**
     * Handles the empty case by making the node both head and tail; otherwise it links the node
     * after tail. It does not check for an existing key.
     */
    public Node<K,V> append(@NonNull K key,@NonNull V value){
        Node<K,V> n =new Node<>(key,value);
        size++;
        if(tail==null){
            head =n;
            tail =head;
            return n;
        }
        tail.next =n;
        n.prev =tail;
        tail=n;
        return n;
    }
    /**
     * Returns the existing value and leaves it unchanged when the key is present; returns null
     * after appending a new pair.
     */
    public V putIfAbsent(@NonNull K key,@NonNull V value){
        Node<K,V> node = find(key);
        if(node!=null){
            return node.value;
        }
        append(key,value);
        return null;
    }
    public V remove(@NonNull K key){
        Node<K,V> node=find(key);
        if(node==null){
            return null;
        }
        size--;
        // Listeners are notified before the pointers are rewired because the iterators need the
        // node's prev and next to reposition themselves.
        if(!iterators.isEmpty()){
            for(RemovalListener<K,V> listener:iterators.keySet()){
                listener.onEntryRemoved(node);
            }
        }

        // A null prev means the node was head, so head moves to its successor; the same holds for
        // tail on the next side.
        if(node.prev!=null){
            node.prev.next =node.next;
        }else{
            head =node.next;
        }
        if(node.next!=null){
            node.next.prev =node.prev;
        }else{
            tail = node.prev;
        }
        node.next = null;
        node.prev = null;
        return node.value;

    }
    /**
     * On an empty cache head is null, so hasNext() is false immediately.
     */
    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K,V> iterator =new AscendingIterator<>(head,tail);
        iterators.put(iterator,false);
        return iterator;
    }
    public int size(){
        return size;
    }

}
