/*
 * Collects the parts of one bean serializer (property writers, optional filtered writers,
 * any-getter, object id writer, type serializer, filter id) in public fields that callers set
 * directly, then build() checks them and creates a BeanSerializer. build() returns null when there
 * is nothing to write. It reads config whenever properties are non-empty or an any-getter or
 * object id writer is set, so config must be assigned first in those cases. Access-override
 * features in config decide how each writer's member accessibility is set.
 */
package bean;

import introspect.ObjectIdWriter;
import introspect.SerializerProvider;

import java.util.Collections;
import java.util.List;

import model.ProviderBase;

import typeinfo.TypeSerializer;

import writer.AnyGetterWriter;

import databind.JavaType;
import databind.SerializationConfig;
import databind.SerializationFeature;

/**
 * Builder class used for aggregating serialization information about
 * a POJO, in order to build a {@link BeanSerializer} instance for
 * serializing instances of specific POJO.
 */
@SuppressWarnings("rawtypes")
public final class BeanSerializerBuilder
{

	/**
	 * Shared zero-length array, used when a bean has no regular properties but still has an
	 * any-getter or a type serializer.
	 */
	public static final BeanPropertyWriter[] EMPTY_PROPERTIES = new BeanPropertyWriter[0];

	public final ProviderBase provider;
	public SerializationConfig config;
	public List properties = Collections.emptyList();
	/**
	 * When non-null, must hold exactly one entry per element of properties; build() throws
	 * otherwise.
	 */
	public BeanPropertyWriter[] filteredProperties;

	public AnyGetterWriter anyGetter;

	public ObjectIdWriter objectIdWriter;

	public TypeSerializer typeSerializer;

	public Object filterId;

	/*
	/**********************************************************
	/* Life-cycle
	/**********************************************************
	 */

	public BeanSerializerBuilder(SerializerProvider provider)
	{
		this.provider = provider;
	}

	public BeanSerializer build()
	{
		BeanPropertyWriter[] properties;

		// A null or empty list with neither an any-getter nor a type serializer yields no
		// serializer at all, so callers must handle a null result.
		if ((this.properties == null) || this.properties.isEmpty()) {
			if ((anyGetter == null) && (typeSerializer == null)) {
				return null;
			}
			properties = EMPTY_PROPERTIES;
		} else {
			properties = (BeanPropertyWriter[]) this.properties.toArray(new BeanPropertyWriter[this.properties.size()]);

			// Accessibility is changed only when CAN_OVERRIDE_ACCESS_MODIFIERS is on, and each
			// member then gets the OVERRIDE_PUBLIC_ACCESS_MODIFIERS value, so with the first on
			// and the second off every member receives setAccessible(false).
			if (config.isEnabled(SerializationFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
				for (int i = 0, end = properties.length; i < end; ++i) {
					BeanPropertyWriter property = properties[i];

					boolean access = config.isEnabled(SerializationFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS);

					property.member.setAccessible(access);
				}
			}
		}

		// Example: three properties and a filteredProperties array of length 2 throws, with the
		// message reporting 3 and 2.
		if ((this.filteredProperties != null) && (this.filteredProperties.length != this.properties.size())) {
			throw new IllegalStateException(String.format(
					"Mismatch between `properties` size (%d), `filteredProperties` (%s): should have as many (or `null` for latter)",

					this.properties.size(),
					this.filteredProperties.length));
		}

		AnyGetterWriter anyGetter = this.anyGetter;
		if (anyGetter != null) {
			// Unlike the properties and the object id writer, the any-getter's serializer gets
			// setAccessible without first checking CAN_OVERRIDE_ACCESS_MODIFIERS.
			ObjectIdWriter member = (ObjectIdWriter) anyGetter.serializer;
			boolean overridePublicAccessModifiers = config.isEnabled(
					SerializationFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS);

			member.setAccessible(overridePublicAccessModifiers);
		}

		ObjectIdWriter objectIdWriter = this.objectIdWriter;
		if ((objectIdWriter != null)
			&& config.isEnabled(SerializationFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
			objectIdWriter.setAccessible(
					config.isEnabled(SerializationFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
		}

		// The local properties array is passed here, which may be EMPTY_PROPERTIES, together with
		// the builder itself and the provider's type.
		return new BeanSerializer((JavaType) this.provider.type,
				this, properties, filteredProperties);
	}

}
