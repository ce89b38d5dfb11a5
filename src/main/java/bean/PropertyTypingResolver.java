/*
 * Works out the default property inclusion once, from the provider and the config, and then
 * decides member by member whether a property is serialized with a static type. The constructor
 * also copies the provider's active view into the config as a side effect. resolveStaticType asks
 * the annotation introspector to refine the declared type and to supply a typing mode, and returns
 * either a statically typed JavaType or null.
 */
package bean;

import introspect.AnnotatedMember;
import introspect.SerializerProvider;

import inclusion.InclusionValue;
import inclusion.Include;

import model.ProviderBase;

import databind.AnnotationIntrospector;
import databind.JavaType;
import databind.SerializationConfig;

import typing.TypingMode;

/**
 * Helper class that merges the default property inclusion and
 * resolves static typing of properties using {@link AnnotationIntrospector}.
 */
public final class PropertyTypingResolver
{


	// // // General configuration

	public final AnnotationIntrospector annotationIntrospector;

	public Object userData;

	public final SerializationConfig config;

	// // // Configuration for merged property inclusion

	public final ProviderBase provider;

	public final InclusionValue defaultInclusion;

	public final boolean nonDefaultInclusion;

	public PropertyTypingResolver(SerializationConfig config, SerializerProvider provider)
	{
		this.provider = provider;
		this.config = config;
		// The provider is asked for its default, with DEFAULT as the fallback; the branch below
		// ensures base is never null.
		InclusionValue base = provider.getDefaultPropertyInclusion(InclusionValue.DEFAULT);

		config.setActiveView(provider.getActiveView());

		if (base != null) {
			base = base.merge(InclusionValue.DEFAULT);
		} else {
			base = InclusionValue.DEFAULT;
		}
		InclusionValue propDefs = config.getDefaultPropertyInclusion();
		if (propDefs == null) {
			defaultInclusion = base;
		} else {
			// Config-level defaults are layered over the provider-derived base through merge.
			defaultInclusion = propDefs.merge(base);
		}

		// Taken from base, so a NON_DEFAULT coming only from the config's defaults does not set
		// this flag.
		nonDefaultInclusion = (base.inclusion == Include.NON_DEFAULT);

		annotationIntrospector = config.getAnnotationIntrospector();
	}

	public final JavaType resolveStaticType(AnnotatedMember a, boolean typeForced, JavaType type)
	{
		// Override type as per annotations
		AnnotationIntrospector intr = annotationIntrospector;
		JavaType refined = intr.refineSerializationType(config, a, type);
		// Reference comparison: an unchanged type is expected to come back as the same object, and
		// only a different object is checked and forced.
		if (refined != type) {
			final Class<?> serClass = refined.rawClass;
			final Class<?> currClass = type.rawClass;
			// The refined class must be a super- or subtype of the declared one. Example: declared
			// Number refined to Integer passes the second test, while declared Number refined to
			// String throws.
			if (!serClass.isAssignableFrom(currClass)) {
				if (!currClass.isAssignableFrom(serClass)) {
					throw new IllegalArgumentException("Illegal concrete-type annotation for method '" + a.getName()
							+ "': class " + serClass.getName() + " not a super-type of (declared) class " + currClass.getName());
				}
			}
			type = refined;
			typeForced = true;
		}

		TypingMode propertyTypingMode = intr.findTypingMode(a);

		// If there is a mix of static&dynamic modes, decide

		if (propertyTypingMode != null && propertyTypingMode != TypingMode.DEFAULT_TYPING) {
			// An explicit STATIC or DYNAMIC mode overrides any earlier forcing. Example: a refined
			// type sets typeForced, but DYNAMIC clears it, so null is returned.
			typeForced = (propertyTypingMode == TypingMode.STATIC);
		}

		// If we have static typing, apply it now
		return typeForced ? type.withStaticTyping() : null;
	}

}
