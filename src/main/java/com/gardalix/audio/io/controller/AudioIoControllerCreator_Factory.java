/*
 * Builds AudioIoControllerCreator instances for the injection container. The focuses and routes
 * providers are passed through unresolved, while the time-source provider is resolved on every get
 * and cast to ElapsedTimeSource. The static create and newInstance methods forward to the
 * Companion, which null-checks its arguments before constructing.
 */
package com.gardalix.audio.io.controller;

import i7.Provider;

import x4.ElapsedTimeSource;
import x7.DefaultConstructorMarker;
import x7.Intrinsics;

public final class AudioIoControllerCreator_Factory implements Provider {

    public static final Companion Companion = new Companion(null);
    /**
     * This provider is resolved on each get, unlike the other two, which the creator receives as
     * providers.
     */
    private final Provider dateTimeProvider;

    private final Provider focuses;
    private final Provider routes;

    public AudioIoControllerCreator_Factory(Provider focuses, Provider routes, Provider dateTimeProvider) {
        Intrinsics.checkNotNullParameter(focuses, "focuses");
        Intrinsics.checkNotNullParameter(routes, "routes");
        Intrinsics.checkNotNullParameter(dateTimeProvider, "dateTimeProvider");
        this.focuses = focuses;
        this.routes = routes;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    public AudioIoControllerCreator get() {
        Companion companion = Companion;
        Object timeSource = this.dateTimeProvider.get();
        // A null from the time-source provider throws here, before the cast.
        Intrinsics.checkNotNullExpressionValue(timeSource, "get(...)");
        // No caching happens here, so each get builds a new creator.
        return companion.newInstance(this.focuses, this.routes, (ElapsedTimeSource) timeSource);
    }

    public static final AudioIoControllerCreator_Factory create(Provider focuses, Provider routes, Provider dateTimeProvider) {
        return Companion.create(focuses, routes, dateTimeProvider);
    }

    public static final AudioIoControllerCreator newInstance(Provider focuses, Provider routes, ElapsedTimeSource dateTimeProvider) {
        return Companion.newInstance(focuses, routes, dateTimeProvider);
    }

    /**
     * Holds the construction logic behind the static methods; the marker-taking constructor is the
     * one the static field uses.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        private Companion() {
        }

        public final AudioIoControllerCreator_Factory create(Provider focuses, Provider routes, Provider dateTimeProvider) {
            Intrinsics.checkNotNullParameter(focuses, "focuses");
            Intrinsics.checkNotNullParameter(routes, "routes");
            Intrinsics.checkNotNullParameter(dateTimeProvider, "dateTimeProvider");
            return new AudioIoControllerCreator_Factory(focuses, routes, dateTimeProvider);
        }

        public final AudioIoControllerCreator newInstance(Provider focuses, Provider routes, ElapsedTimeSource dateTimeProvider) {
            Intrinsics.checkNotNullParameter(focuses, "focuses");
            Intrinsics.checkNotNullParameter(routes, "routes");
            Intrinsics.checkNotNullParameter(dateTimeProvider, "dateTimeProvider");
            return new AudioIoControllerCreator(focuses, routes, dateTimeProvider);
        }
    }
}
