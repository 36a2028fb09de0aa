package com.milavia.mango.video.util;

import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * 带权重的随机类, {@link #add(double, Object)} 方法返回 {@code this}, 可链式调用.
 */
public class WeightedRandom<E> {
    /**
     * The keys are cumulative weights: adding 2 then 3 gives keys 2 and 5, so a draw in [0,2)
     * picks the first entry and [2,5) the second.
     */
    private final NavigableMap<Double, E> entries = new TreeMap<>();
    private double             totalWeight = 0;
    private final Random       random;

    public WeightedRandom( Random random ) {
        this.random = random;
    }

    public WeightedRandom() {
        this(new Random());
    }

    public WeightedRandom<E> add( double weight, E result ) {
        // Zero or negative weights are ignored, so they can never be picked.
        if (weight <= 0) return this;
        totalWeight += weight;
        entries.put(totalWeight, result);
        return this;
    }

    public E pick() {
        // The draw lies in [0, totalWeight), so a higher key always exists; an empty set returns null.
        double randomWeight = random.nextDouble() * totalWeight;
        Map.Entry<Double, E> entry = entries.higherEntry(randomWeight);
        return entry != null ? entry.getValue() : null;
    }

}
