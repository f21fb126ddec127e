package extension

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

/**
 * Tag key for the cached binding. View.setTag(int, Object) wants an id of an app package (top byte
 * 0x02 or more); this one lies outside the ids aapt hands out, so it meets no resource id.
 */
private const val BINDING_TAG_KEY = Int.MIN_VALUE

/**
 * The binding of type VB for this already inflated view (an adapter item's root), made once with the
 * binding class's static bind(View) and kept in a view tag.
 */
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB {
    val cached = getTag(BINDING_TAG_KEY)
    if (clazz.isInstance(cached)) return clazz.cast(cached)
    val binding = try {
        clazz.cast(clazz.getMethod("bind", View::class.java).invoke(null, this))
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
    setTag(BINDING_TAG_KEY, binding)
    return binding
}
