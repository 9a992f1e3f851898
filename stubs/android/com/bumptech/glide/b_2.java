// Stand-in for the Glide instance (type only).
package com.bumptech.glide;

public class b_2 {
}
