package com.sysaza.cndy.app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a class loader of its own, as a new process of the app: Robolectric would
 * otherwise keep the statics of the app, EventBus and WorkManager from one test to the next. The
 * two SDK entry classes that Recorded shadows are instrumented, so tests can see what reaches them.
 */
public class FreshProcessRunner extends RobolectricTestRunner {

    public FreshProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .addInstrumentedClass("com.google.firebase.analytics.FirebaseAnalytics")
                .addInstrumentedClass("com.adjust.sdk.Adjust")
                .build();
    }
}
