// Stand-in for Glide's Transition (Glide needs androidx AARs that no reachable registry serves).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
