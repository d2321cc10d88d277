package fusion;

/**
 *队列
 *
 * @param <T> 项的类型
 */
public interface SimpleQueue<T> extends Queue<T> {}
