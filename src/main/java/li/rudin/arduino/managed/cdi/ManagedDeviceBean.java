/*
 * Registers a managed device proxy of one type as an application-scoped CDI bean with the Default
 * and Any qualifiers. The first create asks the Arduino to connect, builds the proxy through
 * Managed.create and caches it. Later calls return the cached proxy without touching the
 * connection. destroy asks for a disconnect and clears the cache, so the next create reconnects
 * and builds a fresh proxy.
 */
package li.rudin.arduino.managed.cdi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.enterprise.inject.spi.PassivationCapable;
import javax.enterprise.util.AnnotationLiteral;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.api.state.ConnectionState;
import li.rudin.arduino.managed.Managed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManagedDeviceBean implements Bean<Object>, PassivationCapable {

	private static final Logger logger = LoggerFactory.getLogger(ManagedDeviceBean.class);

	private final Class<?> type;
	private final Arduino arduino;
	/**
	 * Cached proxy, null before the first create and after destroy.
	 */
	private Object instance;

	public ManagedDeviceBean(final Class<?> type, final Arduino arduino) {
		this.type = type;
		this.arduino = arduino;
	}

	@Override
	public Object create(final CreationalContext<Object> creationalContext) {
		if (this.instance == null) {
			logger.debug("Creating instance for type: {}", this.type);
			// A connection is requested only when a new proxy is built, not when the cached one is
			// returned.
			this.arduino.setTargetState(ConnectionState.CONNECTED);
			this.instance = Managed.create(this.type, this.arduino);
		}
		return this.instance;
	}

	@Override
	public void destroy(final Object instance, final CreationalContext<Object> creationalContext) {
		logger.debug("Destroying instance for type: {}", this.type);
		this.arduino.setTargetState(ConnectionState.DISCONNECTED);
		// Clearing the cache makes the next create go through connect and build again.
		this.instance = null;
	}

	@Override
	public Set<Type> getTypes() {
		final Set<Type> set = new HashSet<>();
		set.add(Object.class);
		set.add(this.type);
		// Listing Arduino lets injection points typed as Arduino resolve to this bean as well.
		set.add(Arduino.class);
		return set;
	}

	@Override
	public Set<Annotation> getQualifiers() {
		final Set<Annotation> set = new HashSet<>();
		// Default plus Any means unqualified injection points of the listed types match this bean.
		set.add(new AnnotationLiteral<Default>() {
		});
		set.add(new AnnotationLiteral<Any>() {
		});
		return set;
	}

	@Override
	public Class<? extends Annotation> getScope() {
		return ApplicationScoped.class;
	}

	@Override
	public String getName() {
		// A null name gives the bean no EL name, so it is reachable only by type.
		return null;
	}

	@Override
	public Set<Class<? extends Annotation>> getStereotypes() {
		return Collections.emptySet();
	}

	@Override
	public boolean isAlternative() {
		return false;
	}

	@Override
	public Class<?> getBeanClass() {
		return this.type;
	}

	@Override
	public Set<InjectionPoint> getInjectionPoints() {
		// The proxy receives its type and Arduino through the constructor rather than by
		// injection.
		return Collections.emptySet();
	}

	@Override
	public boolean isNullable() {
		return false;
	}

	@Override
	public String getId() {
		// The id comes from this bean object's hashCode, so each ManagedDeviceBean gets its own
		// passivation id.
		return "" + this.hashCode();
	}

}
