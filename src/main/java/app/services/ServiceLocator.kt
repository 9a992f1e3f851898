/*
 * Holds one lazily created c_2 and exposes it directly or through a helper that calls its
 * initWithContext with the given context.
 */
package app.services

import android.content.Context
import provision.LazyFactory

object ServiceLocator {
    @JvmField
    val servicesLazy = LazyFactory.create { com.onesignal.internal.c_2() }

    @JvmStatic
    fun getServiceProvider(): com.onesignal.internal.c_2 = servicesLazy.value as com.onesignal.internal.c_2

    @JvmStatic
    fun initialize(context: Context): Boolean =
        (servicesLazy.value as com.onesignal.internal.c_2).initWithContext(context, null)
}
