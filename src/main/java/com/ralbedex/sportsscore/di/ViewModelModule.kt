/*
 * Registers a Koin module that builds each screen's view model together with the network stack
 * behind it. Most factories create a new ClientManager, or CashOutClientManager for cash-out, with
 * an OkHttp logging interceptor that writes to Logcat under the tag "interceptor msg". The factory
 * then turns that client's Retrofit instance into a service interface and hands it to a
 * repository. The account and streaming factories read the operator config first and point
 * Retrofit at that operator's host.
 */
package com.ralbedex.sportsscore.di

import android.util.Log
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.data.CashOutClientManager
import com.ralbedex.sportsscore.data.ClientManager
import com.ralbedex.sportsscore.data.repo.AccountRepository
import com.ralbedex.sportsscore.data.repo.CashOutRepository
import com.ralbedex.sportsscore.data.repo.EventsRepository
import com.ralbedex.sportsscore.data.repo.MyBetRepository
import com.ralbedex.sportsscore.data.repo.SportsRepository
import com.ralbedex.sportsscore.data.repo.SseRepository
import com.ralbedex.sportsscore.data.repo.StreamingRepository
import com.ralbedex.sportsscore.data.service.AccountService
import com.ralbedex.sportsscore.data.service.CashOutService
import com.ralbedex.sportsscore.data.service.EventsService
import com.ralbedex.sportsscore.data.service.MyBetService
import com.ralbedex.sportsscore.data.service.SportsService
import com.ralbedex.sportsscore.data.service.StreamingService
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.CashOutViewModel
import com.ralbedex.sportsscore.viewmodel.EventsViewModel
import com.ralbedex.sportsscore.viewmodel.MyBetViewModel
import com.ralbedex.sportsscore.viewmodel.SportsViewModel
import com.ralbedex.sportsscore.viewmodel.SseViewModel
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver
import com.ralbedex.sportsscore.viewmodel.StreamingViewModel
import com.ralbedex.sportsscore.viewmodel.UserHistoryObserver
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin reruns each viewModel block whenever a new owner asks for that view model, so a fresh
 * client and interceptor are built on every such request.
 */
val viewModelModule: Module = module {
    viewModel {
        EventsViewModel(
            EventsRepository.getInstance(
                ClientManager(HttpLoggingInterceptor { Log.i("interceptor msg", it) }.apply {
                    // BASIC logs only the request line and the response status, timing and size,
                    // with no headers or bodies.
                    level = HttpLoggingInterceptor.Level.BASIC
                }).retrofit.create(EventsService::class.java)
            )
        )
    }

    viewModel {
        // The config is read inside the factory, so the host URL is whatever the config holds when
        // the view model is created.
        val operatorConfig = OperatorConfigFactory.instance.getOperatorConfig()
        // newBuilder keeps ClientManager's Retrofit settings but swaps in the account host;
        // Retrofit's baseUrl throws if a URL with a path does not end in a slash.
        AccountViewModel(
            AccountRepository(
                ClientManager(HttpLoggingInterceptor { Log.i("interceptor msg", it) }.apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }).retrofit.newBuilder().baseUrl(operatorConfig.accountHostUrl).build()
                    .create(AccountService::class.java)
            )
        )
    }

    viewModel {
        SportsViewModel(
            SportsRepository.getInstance(
                ClientManager(HttpLoggingInterceptor { Log.i("interceptor msg", it) }.apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }).retrofit.create(SportsService::class.java)
            )
        )
    }

    viewModel {
        // The same config object is used for the base URL and also passed to StreamingRepository.
        val operatorConfig = OperatorConfigFactory.instance.getOperatorConfig()
        StreamingViewModel(
            StreamingRepository(
                ClientManager(HttpLoggingInterceptor { Log.i("interceptor msg", it) }.apply {
                    // BODY logs headers and full request and response bodies, so streaming traffic
                    // is far more verbose than the other services.
                    level = HttpLoggingInterceptor.Level.BODY
                }).retrofit.newBuilder().baseUrl(operatorConfig.streamingHostUrl)
                    .build()
                    .create(StreamingService::class.java),
                operatorConfig
            )
        )
    }

    viewModel {
        // The three observers are built with no arguments and take no injected dependencies.
        BettingObserver()
    }

    viewModel {
        StatusBarObserver()
    }

    viewModel {
        UserHistoryObserver()
    }

    viewModel {
        MyBetViewModel(
            MyBetRepository.getInstance(
                ClientManager(HttpLoggingInterceptor { Log.i("interceptor msg", it) }.apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }).retrofit.create(MyBetService::class.java)
            )
        )
    }

    viewModel {
        CashOutViewModel(
            CashOutRepository.getInstance(
                CashOutClientManager(HttpLoggingInterceptor { Log.i("interceptor msg", it) }.apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }).retrofit.create(
                    CashOutService::class.java
                )
            )
        )
    }

    viewModel {
        // This repository comes from the shared INSTANCE rather than from a client built here, so
        // no logging interceptor is set up in this block.
        SseViewModel(repo = SseRepository.INSTANCE)
    }
}
