// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: laid out like a horizontal list.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager() {
        super(HORIZONTAL);
    }
}
