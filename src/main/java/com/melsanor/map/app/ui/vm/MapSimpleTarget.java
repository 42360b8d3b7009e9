/*
 * A Glide target that, once an image finishes loading, turns its bitmap into a map icon and sets
 * it on the marker given to the constructor, replacing whatever icon that marker showed until
 * then.
 */
package com.melsanor.map.app.ui.vm;

import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MapSimpleTarget extends SimpleTarget<BitmapDrawable> {
    private Marker mark;

    public MapSimpleTarget(Marker mark) {
        this.mark = mark;
    }

    @Override
    public void onResourceReady(BitmapDrawable bitmapDrawable, Transition<? super BitmapDrawable> transition) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmapDrawable.getBitmap());
        mark.setIcon(icon);
    }
}
