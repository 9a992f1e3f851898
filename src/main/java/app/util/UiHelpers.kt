/*
 * Shows the app's custom alert dialog in two setups, a yes/no confirmation and a
 * notification-permission prompt, and also holds small color, sorting and URI helpers. Both dialog
 * builders inflate the same layout into the single shared dialog field, fill in its icon, texts
 * and buttons, then show it and size its window. getFilePath turns a document, content or file URI
 * into a filesystem path, and asks queryDataColumn for the stored path whenever a provider has to
 * be queried. The theme-color helpers prefer a referenced color resource over the attribute's
 * inline data.
 */
package app.util

import lantevik.youtube.video.R
import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import colors.ColorMixer
import app.compat.DrawableLoader as ContextColors
import image.ImageItem

object UiHelpers {

    /**
     * The one dialog that both builders fill in. Each show call replaces it with a new Dialog, and
     * the click listeners read this field at click time, so a button dismisses whatever dialog the
     * field holds when it is clicked.
     */
    @JvmField
    var dialog: Dialog? = null

    @JvmStatic
    fun showExitDialog(activity: Activity) {
        // Only the positive answer is overridden here; finishAffinity closes this activity and the
        // ones below it in the task that share its affinity.
        showConfirmDialog(activity, activity.getString(R.string.exit_title), activity.getString(R.string.exit_msg), object : ConfirmCallback {
            override fun cYes() = activity.finishAffinity()
        })
    }

    /**
     * Cancel and confirm both only dismiss. The third button opens the system settings page for
     * this app, where the user can grant the permission by hand.
     */
    fun showRationaleDialog(activity: Activity) {
        if (dialog != null)
            dialog = null

        dialog = Dialog(activity)
        dialog?.apply {
            // The window feature has to be requested before setContentView; Android rejects
            // requestFeature once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.alert_dialog)
        }
        // The non-null assertions require alert_dialog to contain every one of these ids; a
        // missing view throws a NullPointerException here.
        dialog?.findViewById<ImageView>(R.id.d_icon)!!.setImageResource(R.drawable.ic_events_24)
        dialog?.findViewById<TextView>(R.id.t_title)!!.setText(R.string.perm_title)
        dialog?.findViewById<TextView>(R.id.t_body)!!.setText(R.string.perm_notif_msg)
        dialog?.findViewById<View>(R.id.t_cancel)!!.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.findViewById<View>(R.id.t_confirm)!!.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.findViewById<View>(R.id.t_go_settings)!!.setOnClickListener {
            activity.startActivity(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI carrying this app's package name tells the details screen which
                // app to open.
                data = Uri.fromParts("package", activity.packageName, null)
                // These flags start the settings screen as its own task and document, instead of
                // on top of this activity's back stack.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            })
        }
        dialog?.window!!.apply {
            // A transparent window background drops the default dialog frame, so only the layout's
            // own background is drawn.
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.windowAnimations = R.style.DialogAnimation
        }
        dialog?.show()
        // The window is sized once the dialog is showing: full screen width, with height wrapping
        // the content.
        dialog?.window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
    }

    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String?, message: String, callback: ConfirmCallback) {
        if (dialog != null)
            dialog = null

        dialog = Dialog(activity)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.alert_dialog)
        }
        dialog?.findViewById<ImageView>(R.id.d_icon)!!.setImageResource(R.drawable.ic_baseline_logout_24)
        dialog?.findViewById<TextView>(R.id.t_title)!!.text = title
        dialog?.findViewById<TextView>(R.id.t_body)!!.text = message
        dialog?.findViewById<View>(R.id.t_cancel)!!.setOnClickListener {
            dialog?.dismiss()
            callback.cNo()
        }

        val confirmText = dialog?.findViewById<TextView>(R.id.t_confirm)!!
        // The confirm label is replaced with the ok string, whatever text the layout sets.
        confirmText.setText(R.string.ok)
        confirmText.setOnClickListener {
            dialog?.dismiss()
            callback.cYes()
        }
        // The settings button and its separator are only used by the permission prompt, so they
        // are hidden here and two buttons remain.
        dialog?.findViewById<TextView>(R.id.t_go_settings)!!.visibility = View.GONE
        dialog?.findViewById<View>(R.id.card_separator)!!.visibility = View.GONE
        dialog?.window!!.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.windowAnimations = R.style.DialogAnimation
        }
        dialog?.show()
        dialog?.window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
    }

    /**
     * When the resolved attribute refers to a color resource, that color is loaded from the
     * resource; otherwise the value's raw data is used as the color itself. For example, an
     * attribute set to an inline #FF0000 has resourceId 0 and returns data 0xFFFF0000.
     */
    fun getThemeColor(@AttrRes colorAttr: Int, view: View): Int {
        val colorAttribute: TypedValue =
            com.bumptech.glide.c_2.W(view.context, colorAttr, view.javaClass.canonicalName)

        // Use the referenced color resource if there is one
        return colorAttribute.resourceId.let { resId ->
            if (resId != 0) {
                ContextColors.getColor(view.context, resId)
            } else {
                colorAttribute.data // Fallback to the raw data value
            }
        }
    }


    /**
     * Works like getThemeColor, but takes a context, and an attribute that does not resolve gives
     * defaultValue rather than a color.
     */
    fun getThemeColorOrDefault(context: Context, @AttrRes colorAttr: Int, defaultValue: Int): Int {
        val colorAttribute: TypedValue? = com.bumptech.glide.c_2.U(context, colorAttr)


        return colorAttribute?.let {
            if (it.resourceId != 0) {
                ContextColors.getColor(context, it.resourceId)
            } else {
                it.data
            }
        } ?: defaultValue // Fallback to the default value if the attribute is not resolved
    }

    /**
     * Each key extractor is applied to both objects in order, and the first non-zero comparison
     * decides. With keys name then age, ("a", 3) against ("a", 5) ties on name and returns a
     * negative result from age. If every key ties, or no keys are given, the result is 0.
     */
    fun compareByKeys(a: Any?, b: Any?, vararg keys: (Any?) -> Comparable<*>?): Int {
        for (key in keys) {
            val result = compareNullable(key(a) as Comparable<Any>?, key(b) as Comparable<Any>?)
            if (result != 0) return result
        }
        return 0
    }

    /**
     * The identity check runs first, so two nulls, or the same instance twice, give 0 without
     * calling compareTo. Otherwise null sorts before any value: null against "x" gives -1.
     */
    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
        return when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }
    }




    /**
     * Only the "_data" column is requested, and the first row's value is returned. A null cursor
     * or an empty result gives null. The finally block closes the cursor even when the query or
     * getColumnIndexOrThrow throws, and the latter throws if the provider has no such column.
     */
    fun queryDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
        return null
    }


    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    val fullPath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    return fullPath
                }

            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri)
                // A numeric download id maps into the public downloads table; a "raw:" id holds
                // the path itself, and any other id is looked up through the document uri.
                if (id.startsWith("raw:")) return id.substring(4)
                val contentUri = id.toLongOrNull()?.let { ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it) } ?: uri
                return queryDataColumn(context, contentUri, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                // Only "image" documents are mapped to a MediaStore table; other types give null.
                val contentUri: Uri = if ("image" == split[0]) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else return null
                // For example, the id "image:57" queries the external images table with "_id=?"
                // bound to "57".
                return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return queryDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // For a file URI the path part is already the file path, so no query is needed.
            return uri.path
        }
        return null
    }

    /**
     * The alpha of fromColor is scaled by opacity, and the result is then composited with toColor.
     * For example, alpha 200 with opacity 0.5 rounds to 100.
     */
    fun blendColor(opacity: Float, toColor: Int, fromColor: Int): Int {
        val baseAlpha = Color.alpha(fromColor)
        val alpha = Math.round(baseAlpha * opacity)
        val color: Int = ColorMixer.withAlpha(fromColor, alpha)
        return ColorMixer.composite(color, toColor)
    }

    /**
     * Only exact Color.TRANSPARENT (0) is short-circuited to not dark. Any other color, including
     * another fully transparent one, is judged by whether its luminance is below 0.5.
     */
    fun isColorDark(
        @ColorInt color: Int,
    ): Boolean = if (color == Color.TRANSPARENT) false else ColorMixer.luminanceOf(color) < 0.5

    fun createImageItem(svg: PictureDrawable, svgUrl: Uri): ImageItem {
        return ImageItem(
            androidx.appcompat.app.a_2.T(svg),
            null,
            svgUrl,
            3,
        )
    }

}
