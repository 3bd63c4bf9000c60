package app.startup;

import D7.k_2;

import G4.j_2;

import L7.l_2;
import L7.p;

import M7.E;

import crypto.XorCipher;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Pattern;

public abstract class TaskSupport implements io.reactivex.ObservableSource {
	public static volatile boolean enabled = true;

	public static ArrayList buffer;

	public static f7.a_2 registry;

	public abstract void dispatch( Runnable runnable );

	public abstract boolean isDispatchNeeded();

	public static void appendTo( StringBuilder sb, Object obj, l_2 transform ) throws IOException {
		if ( transform != null ) {
			( (Appendable) sb ).append( (CharSequence) transform.invoke( obj ) );
		} else if ( obj == null ? true : obj instanceof CharSequence ) {
			( (Appendable) sb ).append( (CharSequence) obj );
		} else if ( obj instanceof Character ) {
			( (Appendable) sb ).append( ( (Character) obj ).charValue() );
		} else {
			( (Appendable) sb ).append( (CharSequence) obj.toString() );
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
			throw new IllegalStateException();
		}
	}

	public static D7.f_2 intercept( D7.f_2 _this, D7.f_2 completion, p block ) {
		M7.l_2.f( block, "<this>" );
		D7.f_2 continuation;
		if ( block instanceof F7.a_2 ) {
			continuation = ( (F7.a_2) block ).create( _this, completion );
		} else {
			k_2 coroutineContext = completion.getContext();
			continuation = coroutineContext == D7.l_2.a ? new E7.b_2( completion, _this, block ) : new E7.c( completion, coroutineContext, block, _this );
		}
		return continuation;
	}

	public static final String sanitizePrice( String price ) {
		M7.l_2.f( price, "price" );
		final Pattern compile = Pattern.compile( "" );
		M7.l_2.e( compile, "compile(...)" );
		final String replaceAll = compile.matcher( price ).replaceAll( "" );
		M7.l_2.e( replaceAll, "replaceAll(...)" );
		return replaceAll;
	}

	public static String getMiuiVersion() {
		BufferedReader bufferedReader = null;
		try {
			final Process process = Runtime.getRuntime().exec( "getprop ro.miui.ui.version.name" );
			bufferedReader = new BufferedReader( new InputStreamReader( process.getInputStream() ), 1024 );
			final String line = bufferedReader.readLine();
			bufferedReader.close();
			return line;
		} catch ( IOException ex ) {
			return null;
		} finally {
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
	public static boolean isKeyRegistered( String s ) {
		final j_2 handler = F4.b_2.a().f;
		final HashSet keys = new HashSet<>();
		final G4.d primary = handler.c;
		keys.addAll( j_2.d( primary ) );
		final G4.d secondary = handler.d_3;
		keys.addAll( j_2.d( secondary ) );
		final HashMap<String, L8.e_2> values = new HashMap<>();
		for ( String key : (HashSet<String>) keys ) {
			L8.e_2 value;
			if ( j_2.e( primary, key ) != null ) {
				handler.b( key, j_2.c( primary ) );
				value = new L8.e_2( 3 );
			} else {
				value = j_2.e( secondary, key ) != null ? new L8.e_2( 3 ) : new L8.e_2( 3 );
			}
			values.put( key, value );
		}
		return values.containsKey( s );
	}

	public static D7.f_2 unwrapIntercepted( D7.f_2 _this ) {
		M7.l_2.f( _this, "<this>" );
		final F7.c interceptedContinuation = _this instanceof F7.c ? (F7.c) _this : null;
		if ( interceptedContinuation != null ) {
			final D7.f_2 intercepted = interceptedContinuation.intercepted();
			if ( intercepted != null ) {
				_this = intercepted;
			}
		}
		return _this;
	}

	public static void logEvent( Context ctx, String name, Bundle params ) {
		if ( isKeyRegistered( XorCipher.xorDecode( new byte[] {}, new byte[] {} ) ) ) {
			final String key = XorCipher.xorDecode( new byte[] {}, new byte[] {} );
			final String unusedTag = L8.d.a;
			final String remoteValue = F4.b_2.a().c( key );
			// A matching remote value suppresses the event.
			if ( !TextUtils.isEmpty( remoteValue ) && remoteValue.equals( XorCipher.xorDecode( new byte[] {}, new byte[] {} ) ) ) {
				return;
			}
		}
		FirebaseAnalytics.getInstance( ctx ).a.zzy( name, params );
	}

	public static final String readAll(Reader reader) {
		try {
			final StringWriter stringWriter = new StringWriter();
			final char[] array = new char[8192];
			for (int n = reader.read(array); n >= 0; n = reader.read(array)) {
				stringWriter.write(array, 0, n);
			}
			final String string = stringWriter.toString();
			M7.l_2.e(string, "toString(...)");
			return string;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static Object startCoroutine( p function2, Object value, D7.f_2 completion ) {
		M7.l_2.f( function2, "<this>" );

		F7.a_2 continuation;
		final k_2 context = completion.getContext();
		if ( context == D7.l_2.a ) {
			continuation = new E7.d( completion );
		}
		else {
			continuation = new E7.e_2( completion, context );
		}
		E.c( 2, function2 );
		return function2.invoke( value, continuation );
	}

	public void runOrDispatch( Runnable runnable ) {
		if ( isDispatchNeeded() ) {
			runnable.run();
		} else {
			dispatch( runnable );
		}
	}

	public io.reactivex.internal.operators.observable.ObservableObserveOn createFlowable( io.reactivex.Scheduler perRoutineStrategy ) {
		final int bufferSize = io.reactivex.Flowable.bufferSize();
		if ( bufferSize <= 0 ) {
			throw new IllegalArgumentException( "bufferSize > 0 required but it was " + bufferSize );
		}
		return new io.reactivex.internal.operators.observable.ObservableObserveOn( this, perRoutineStrategy, false, bufferSize );
	}

	public io.reactivex.disposables.Disposable createObservable() {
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
		io.reactivex.internal.functions.ObjectHelper.requireNonNull( scheduler, "scheduler is null" );
		return new io.reactivex.internal.operators.observable.ObservableSubscribeOn( this, scheduler );
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}
}
