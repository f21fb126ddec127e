// Stand-in for com.dylanc.viewbinding.base.ViewBindingUtil (ViewBindingKTX viewbinding-base, published on JitPack only).
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding type argument of the owner's class (found on the generic superclass chain)
 * through that binding class's static inflate method.
 */
object ViewBindingUtil {

    /** Item views: inflated detached from parent, with parent's layout params. */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

    /** Activities and dialogs: inflate(LayoutInflater). */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        findInflateMethod(genericOwner) { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java)
        }.invokeStatic(layoutInflater)

    /** Fragments: inflate(LayoutInflater, ViewGroup, boolean). */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB =
        findInflateMethod(genericOwner) { clazz ->
            clazz.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
        }.invokeStatic(layoutInflater, parent, attachToParent)

    private fun findInflateMethod(genericOwner: Any, inflateMethod: (Class<*>) -> Method): Method {
        var clazz: Class<*>? = genericOwner.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return inflateMethod(argument)
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding in ${genericOwner.javaClass.name}.")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> Method.invokeStatic(vararg args: Any?): VB =
        try {
            invoke(null, *args) as VB
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
}
