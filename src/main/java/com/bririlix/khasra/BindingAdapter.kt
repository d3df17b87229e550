/*
 * Binds the layout attributes imageUrl and error to a Picasso load, so failed loads show the error
 * drawable.
 */
package com.bririlix.khasra

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

@BindingAdapter("imageUrl","error")
fun loadImage(view: ImageView, url: String, error: Drawable) {
    Picasso.with(view.context).load(url).error(error).into(view)
}
