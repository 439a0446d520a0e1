package unnamed;

public final class MessageQueue {

    public Ne head;

    public Ne tail;

    public synchronized void enqueue(Ne message) {
        if (message == null) throw new NullPointerException("null cannot be enqueued");
        if (tail != null) {
            tail.d = message;
            tail = message;
        } else {
            if (head != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            tail = message;
            head = message;
        }
        notifyAll();
    }

    public synchronized Ne dequeue() {
        Ne result = head;
        if (head != null) {
            head = head.d;
            if (head == null) {
                tail = null;
            }
        }
        return result;
    }


    public synchronized Ne pollWithTimeout(int timeout) throws InterruptedException {
        if (this.head == null) {
            wait(timeout);
        }
        return dequeue();
    }

}
