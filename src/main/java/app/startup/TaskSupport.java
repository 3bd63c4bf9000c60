/*
 * Combines an abstract source that RxJava operators can wrap with static helpers for coroutines,
 * argument checks, text building, reading, a system property and gated analytics logging.
 * Subclasses supply subscribeInternal to feed observers, and dispatch with isDispatchNeeded to
 * decide threading. runOrDispatch and the subscribe overloads build on those hooks, while logEvent
 * relies on isKeyRegistered before logging.
 */
package app.startup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import crypto.XorCipher;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class TaskSupport implements io.reactivex.ObservableSource {
	/**
	 * Volatile, so a change made on one thread is seen by others without locking; it starts as
	 * true.
	 */
	public static volatile boolean enabled = true;

	public static ArrayList buffer;

	public static f7.a_2 registry;

	public abstract void dispatch( Runnable runnable );

	public abstract boolean isDispatchNeeded();

	public static void appendTo( StringBuilder sb, Object obj, Function1 transform ) throws IOException {
		// The transform, when given, wins over every other rule; otherwise null and CharSequence
		// values are appended directly, so null appears as the text null.
		if ( transform != null ) {
			sb.append( (CharSequence) transform.invoke( obj ) );
		} else if ( obj == null ? true : obj instanceof CharSequence ) {
			sb.append( (CharSequence) obj );
		} else if ( obj instanceof Character ) {
			sb.append( ( (Character) obj ).charValue() );
		} else {
			sb.append( obj.toString() );
		}
	}

	public static void checkArgument( boolean condition ) {
		if ( !condition ) {
			throw new IllegalArgumentException();
		}
	}

	public static void checkState( boolean condition ) {
		if ( !condition ) {
			throw new IllegalStateException();
		}
	}

	public static void checkNotNull( Object obj ) {
		if ( obj == null ) {
			// Null raises IllegalStateException here, not NullPointerException, the same as
			// checkState.
			throw new IllegalStateException();
		}
	}

	public static Continuation intercept( Continuation receiver, Continuation completion, Function2 block ) {
		Intrinsics.checkNotNullParameter( block, "<this>" );
		Continuation continuation;
		// A lambda compiled as a coroutine body creates its own continuation bound to receiver and
		// completion, and any other function is wrapped by the library; either way the result is
		// not started.
		if ( block instanceof BaseContinuationImpl ) {
			continuation = ( (BaseContinuationImpl) block ).create( receiver, completion );
		} else {
			continuation = IntrinsicsKt.createCoroutineUnintercepted( block, receiver, completion );
		}
		return continuation;
	}

	public static final String sanitizePrice( String price ) {
		// Null input fails here with the Kotlin null-parameter check, before any regex work.
		Intrinsics.checkNotNullParameter( price, "price" );
		final Pattern compile = Pattern.compile( "" );
		Intrinsics.checkNotNullExpressionValue( compile, "compile(...)" );
		final String replaceAll = compile.matcher( price ).replaceAll( "" );
		Intrinsics.checkNotNullExpressionValue( replaceAll, "replaceAll(...)" );
		return replaceAll;
	}

	public static String getMiuiVersion() {
		BufferedReader bufferedReader = null;
		try {
			// Reads only the first output line of getprop; if the command prints nothing, readLine
			// gives null, and an IOException also yields null.
			final Process process = Runtime.getRuntime().exec( "getprop ro.miui.ui.version.name" );
			bufferedReader = new BufferedReader( new InputStreamReader( process.getInputStream() ), 1024 );
			final String line = bufferedReader.readLine();
			bufferedReader.close();
			return line;
		} catch ( IOException ex ) {
			return null;
		} finally {
			// Closes the reader on failure paths too; a close error is printed rather than thrown,
			// so the method still returns.
			if ( bufferedReader != null ) {
				try {
					bufferedReader.close();
				} catch ( IOException ex ) {
					ex.printStackTrace();
				}
			}
		}
	}

	// Collects the keys of both config stores and checks whether the given key is among them.
	public static boolean isKeyRegistered( String key ) {
		// FirebaseRemoteConfig.getInstance works on the default FirebaseApp, which has to be set
		// up before this runs.
		return FirebaseRemoteConfig.getInstance().getKeysByPrefix( "" ).contains( key );
	}

	public static Continuation unwrapIntercepted( Continuation continuation ) {
		Intrinsics.checkNotNullParameter( continuation, "<this>" );
		// Only a ContinuationImpl can be intercepted; any other continuation, or one whose
		// intercepted result is null, comes back unchanged.
		final ContinuationImpl interceptedContinuation = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
		if ( interceptedContinuation != null ) {
			final Continuation intercepted = interceptedContinuation.intercepted();
			if ( intercepted != null ) {
				continuation = intercepted;
			}
		}
		return continuation;
	}

	public static void logEvent( Context ctx, String name, Bundle params ) {
		// The event is dropped only when the key exists in remote config and its non-empty value
		// equals the expected text; in every other case, including a missing key, it is logged.
		if ( isKeyRegistered( XorCipher.xorDecode( new byte[] {}, new byte[] {} ) ) ) {
			final String key = XorCipher.xorDecode( new byte[] {}, new byte[] {} );
			final String remoteValue = FirebaseRemoteConfig.getInstance().getString( key );
			// A matching remote value suppresses the event.
			if ( !TextUtils.isEmpty( remoteValue ) && remoteValue.equals( XorCipher.xorDecode( new byte[] {}, new byte[] {} ) ) ) {
				return;
			}
		}
		FirebaseAnalytics.getInstance( ctx ).logEvent( name, params );
	}

	public static final String readAll(Reader reader) {
		try {
			final StringWriter stringWriter = new StringWriter();
			final char[] array = new char[8192];
			// Reads 8192-char chunks until read returns -1, so an empty reader yields an empty
			// string; the reader stays open and belongs to the caller.
			for (int n = reader.read(array); n >= 0; n = reader.read(array)) {
				stringWriter.write(array, 0, n);
			}
			final String string = stringWriter.toString();
			Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
			return string;
		} catch (Throwable t) {
			// Any failure, checked or not, is rethrown unchanged; the throw keyword only satisfies
			// the compiler, since sneakyThrow never returns.
			throw sneakyThrow(t);
		}
	}

	public static Object startCoroutine( Function2 function2, Object value, Continuation completion ) {
		Intrinsics.checkNotNullParameter( function2, "<this>" );
		return IntrinsicsKt.wrapWithContinuationImpl( function2, value, completion );
	}

	public void runOrDispatch( Runnable runnable ) {
		// When no dispatch is needed, the runnable runs synchronously on the caller's thread
		// before this method returns.
		if ( !isDispatchNeeded() ) {
			runnable.run();
		} else {
			dispatch( runnable );
		}
	}

	public io.reactivex.internal.operators.observable.ObservableObserveOn createFlowable( io.reactivex.Scheduler perRoutineStrategy ) {
		final int bufferSize = io.reactivex.Flowable.bufferSize();
		// Rejects a non-positive global buffer size; for example, 0 gives a message ending in "but
		// it was 0".
		if ( bufferSize <= 0 ) {
			throw new IllegalArgumentException( "bufferSize > 0 required but it was " + bufferSize );
		}
		// false means an error is not held back until queued items have been delivered on the
		// observing scheduler.
		return new io.reactivex.internal.operators.observable.ObservableObserveOn( this, perRoutineStrategy, false, bufferSize );
	}

	public io.reactivex.disposables.Disposable createObservable() {
		// Items are ignored and errors go to the library's missing-error handler; the returned
		// observer can dispose of the subscription.
		final io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
		final io.reactivex.functions.Consumer<Throwable> errorConsumer = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
		final io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver( defaultConsumer, errorConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer() );
		subscribe( observer );
		return observer;
	}

	public abstract void dispatchKey( String activityClass );

	public io.reactivex.internal.observers.LambdaObserver subscribe( io.reactivex.functions.Consumer firstAction, io.reactivex.functions.Consumer<? super Throwable> secondAction ) {
		final io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver( firstAction, secondAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer() );
		subscribe( observer );
		return observer;
	}

	public void subscribe( io.reactivex.Observer observer ) {
		// NullPointerException is rethrown untouched and fatal errors are rethrown by
		// throwIfFatal. Any other failure is reported to RxJavaPlugins and then surfaces as a
		// NullPointerException with the original as its cause.
		try {
			subscribeInternal( observer );
		} catch ( NullPointerException ex ) {
			throw ex;
		} catch ( Throwable t ) {
			io.reactivex.exceptions.Exceptions.throwIfFatal( t );
			io.reactivex.plugins.RxJavaPlugins.onError( t );
			final NullPointerException ex2 = new NullPointerException( "Actually not, but can't throw other exceptions due to RS" );
			ex2.initCause( t );
			throw ex2;
		}
	}

	public abstract void subscribeInternal( io.reactivex.Observer observer );

	public io.reactivex.internal.operators.observable.ObservableSubscribeOn subscribeOn( io.reactivex.Scheduler scheduler ) {
		// A null scheduler fails at once with "scheduler is null" instead of failing later at
		// subscription.
		io.reactivex.internal.functions.ObjectHelper.requireNonNull( scheduler, "scheduler is null" );
		return new io.reactivex.internal.operators.observable.ObservableSubscribeOn( this, scheduler );
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
		// T is inferred as RuntimeException at the call site and the unchecked cast is erased, so
		// the original throwable is thrown as it is.
		throw (T) thrown;
	}
}
