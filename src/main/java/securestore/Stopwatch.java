/*
 * Records a start time and a running total per slot in two parallel arrays sized once by the
 * constructor; every method locks the instance, so threads can time different slots together.
 */
package securestore;

/**
 * Times work in numbered slots, in milliseconds; each slot keeps its running total.
 */
public class Stopwatch {

    private final long[] started;
    private final long[] totals;

    public Stopwatch(int slots) {
        started = new long[slots];
        totals = new long[slots];
    }

    public synchronized void start(int slot) {
        started[slot] = System.currentTimeMillis();
    }

    public synchronized long stop(int slot) {
        // The slot must be less than the constructor's count, or the array access throws; stop
        // adds each measured interval to that slot's total.
        long cost = System.currentTimeMillis() - started[slot];
        totals[slot] += cost;
        return cost;
    }

    public synchronized long total(int slot) {
        return totals[slot];
    }
}
