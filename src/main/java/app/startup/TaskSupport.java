package app.startup;

import kotlin.coroutines.CoroutineContext;

import G4.j_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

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
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class TaskSupport {
	public static volatile boolean enabled = true;

	public static ArrayList buffer;

	public static f7.a_2 registry;

	public abstract void dispatch( Runnable runnable );

	public abstract boolean isDispatchNeeded();

	public static void appendTo( StringBuilder sb, Object obj, Function1 transform ) throws IOException {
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

	public static Continuation intercept( Continuation _this, Continuation completion, Function2 block ) {
		Intrinsics.checkNotNullParameter( block, "<this>" );
		Continuation continuation;
		if ( block instanceof BaseContinuationImpl ) {
			continuation = ( (BaseContinuationImpl) block ).create( _this, completion );
		} else {
			CoroutineContext coroutineContext = completion.getContext();
			continuation = IntrinsicsKt.createCoroutineUnintercepted( block, _this, completion );
		}
		return continuation;
	}

	public static final String sanitizePrice( String price ) {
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

	public static Continuation unwrapIntercepted( Continuation _this ) {
		Intrinsics.checkNotNullParameter( _this, "<this>" );
		final ContinuationImpl interceptedContinuation = _this instanceof ContinuationImpl ? (ContinuationImpl) _this : null;
		if ( interceptedContinuation != null ) {
			final Continuation intercepted = interceptedContinuation.intercepted();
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
			Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
			return string;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static Object startCoroutine( Function2 function2, Object value, Continuation completion ) {
		Intrinsics.checkNotNullParameter( function2, "<this>" );
		return IntrinsicsKt.wrapWithContinuationImpl( function2, value, completion );
	}

	public void runOrDispatch( Runnable runnable ) {
		if ( isDispatchNeeded() ) {
			runnable.run();
		} else {
			dispatch( runnable );
		}
	}

	public r7.d createFlowable( j7.e_2 perRoutineStrategy ) {
		final int bufferSize = i7.a_2.a;
		if ( bufferSize <= 0 ) {
			throw new IllegalArgumentException( Q2.c.g( bufferSize, "bufferSize > 0 required but it was " ) );
		}
		return new r7.d( this, perRoutineStrategy, bufferSize );
	}

	public k7.b_2 createObservable() {
		final L8.e_2 defaultConsumer = o7.b_2.c;
		final O6.c errorConsumer = o7.b_2.d;
		final q7.b_2 observer = new q7.b_2( defaultConsumer, errorConsumer );
		subscribeActual( observer );
		return observer;
	}

	public abstract void dispatchKey( String activityClass );

	public q7.b_2 subscribe( m7.a_2 firstAction, m7.a_2 secondAction ) {
		final q7.b_2 observer = new q7.b_2( firstAction, secondAction );
		subscribeActual( observer );
		return observer;
	}

	public void subscribeActual( i7.c observer ) {
		try {
			subscribeInternal( observer );
		} catch ( NullPointerException ex ) {
			throw ex;
		} catch ( Throwable t ) {
			A1.b_2.w( t );
			A1.c.v( t );
			final NullPointerException ex2 = new NullPointerException( "Actually not, but can't throw other exceptions due to RS" );
			ex2.initCause( t );
			throw ex2;
		}
	}

	public abstract void subscribeInternal( i7.c observer );

	public r7.f_2 subscribeOn( i7.f_2 scheduler ) {
		o7.b_2.a( scheduler, "scheduler is null" );
		return new r7.f_2( this, scheduler );
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}
}
