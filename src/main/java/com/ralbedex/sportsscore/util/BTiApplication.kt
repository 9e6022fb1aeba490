/*
 * Sets up the app-wide state at process start: it exposes the running Application through a static
 * handle and starts Koin with the view-model module.
 */
package com.ralbedex.sportsscore.util

import android.app.Application
import android.content.Context

import com.ralbedex.sportsscore.di.viewModelModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BTiApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@BTiApplication)
            modules(listOf(viewModelModule))
        }
    }

    companion object {
        /**
         * Set in onCreate, so reading it before that throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BTiApplication
            private set
    }
}
