/*
 * Packs many unrelated one-argument callbacks into a single Function1. invoke reads switchId and
 * either handles the argument inline or hands it to findDescriptor, onNameChanged or onError,
 * which switch on the same id again. The constructor stores two captured objects whose real types
 * depend on the id, so each branch casts first and second to the types it expects. Branches cover
 * class lookup for lazily resolved Java scopes and package scopes, enum entry descriptors, Java
 * type qualifier handling, completing a future from a deferred value, cancellation cleanup, and
 * updates to video titles and settings screens. All three fields are final, so one instance can be
 * invoked repeatedly with the same captured state.
 */
package app.resolve;

import adapter.VideoInfoAdapter;

import android.os.CancellationSignal;

import androidx.fragment.app.A_2;
import androidx.fragment.app.g_2;
import androidx.lifecycle.G_2;

import app.annotations.AnnotationDescriptor;
import app.annotations.AnnotationTargets;
import app.binding.CardListBinding;
import app.collect.IDownloadImage;
import app.galvavio.BrowserFragment;
import app.factory.VideoActionCallback;
import app.ui.settings.SettingsFragment;

import builders.MutableListBuilder;
import builders.ReflectClassFactory;

import builtins.BuiltInNames;

import channels.UndeliveredHandler;

import collections.CollectionsKt;
import collections.FilesUtils;
import collections.SizedList;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;

import kotlin.Unit;

import coroutines.CancellableJob;
import coroutines.DeferredValue;

import descriptorimpl.EnumEntryClass;
import descriptorimpl.NamedDescriptor;
import descriptorimpl.PackageFragment;
import descriptorimpl.SyntheticProperty;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.SourceElement;

import deserialization.ClassData;
import deserialization.DeserializationComponents;

import deserialized.DeserializedAnnotations;
import deserialized.DeserializedClass;

import dialogs.ConfirmDialog;

import dispatchers.HandlerDispatcher;

import enhancement.EnhancementInfo;
import enhancement.JavaQualifiers;
import enhancement.TypeWithQualifiers;

import enums.EnumEntries;

import external.ExternalAnnotation;

import kotlin.jvm.functions.Function1;

import futures.CompleterFuture;
import futures.FutureCompleter;

import header.HeaderKind;

import helpers.CollectionFactory;
import helpers.FactoryHelpers;

import iterables.CollectionSizes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javacontext.LazyAnnotations;
import javacontext.ResolverComponents;

import javamodel.JavaClassElement;

import jvm.Lambda;

import kotlinclass.DescriptorResolver;
import kotlinclass.FinderResult;
import kotlinclass.KotlinBinaryClass;
import kotlinclass.KotlinClassFinder;

import lazy.ApplicabilityType;
import lazy.QualifierResolver;
import lazy.QualifierResolverBase;
import lazy.ResolverCache;
import lazy.TypeQualifiers;

import livedata.LiveDataUtils;

import lookup.ClassLookupResult;

import metadata.MetadataVersion;

import model.DetectedVideoItem;

import names.ClassId;
import names.FqName;
import names.Name;

import prefs.PreferenceHelper;

import protobuf.EnumEntryProto;

import runtime.ReflectClassFinder;
import runtime.ReflectKotlinClass;
import runtime.ReflectKotlinClassFinder;
import runtime.RuntimeSource;
import runtime.SourceElementFactory;

import scopes.ClassRequest;
import scopes.LazyAnnotationDescriptor;
import scopes.LazyClassMemberScope;
import scopes.LazyJavaClass;
import scopes.LazyPackageScope;
import scopes.LookupFound;
import scopes.LookupNotFound;
import scopes.LookupSynthetic;
import scopes.MemberScopeLambda;

import signature.SignatureParts;

import sort.SortOption;

import storage.LockBasedLazyValue;
import storage.LockBasedStorageManager;
import storage.NotNullLazyValue;
import storage.StorageManager;

import structure.ReflectClassUtil;
import structure.ReflectJavaClass;
import structure.ReflectJavaField;

import suppliers.SwitchSupplier;

import synthetic.NestedClassGenerator;

import text.StringExtensions;

import types.ArgumentProjection;
import types.ConstructorMarker;
import types.FlexibleForm;
import types.KotlinType;
import types.RawForm;

import typesystem.ParameterMarker;
import typesystem.TypeMarker;
import typesystem.TypeOperations;

// One Function1 class shared by several call sites; switchId picks the body.
public final class SwitchLambda extends Lambda implements Function1 {

    /**
     * Selects the branch in every method; the helpers reread this field instead of taking it as a
     * parameter, so they see the same id that invoke switched on.
     */
    public final int switchId;
    /**
     * First captured object, typed by switchId: for example a LazyClassMemberScope for 10, a
     * FutureCompleter for 0, a SettingsFragment for 8.
     */
    public final Object first;
    /**
     * Second captured object, also typed by switchId: for example the g_2 context for 10 and 11, a
     * DetectedVideoItem for 4 and 5, a DeferredValue for 0.
     */
    public final Object second;

    /**
     * Stores the id and both captured objects unchecked; casts happen only when a branch runs.
     */
    public SwitchLambda(final int i, final Object obj, final Object obj2) {
        // The 1 matches the single parameter that invoke accepts.
        super(1);
        this.switchId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Resolves a class descriptor by name for invoke's cases 10 and 15, returning null when
     * nothing matches.
     */
    public final ClassDescriptor findDescriptor(final Name name) {
        int kind = this.switchId;
        // Stays null unless a branch builds a descriptor, so null tells the caller the name is
        // unknown here.
        ClassDescriptor result = null;
        Object second = this.second;
        Object first = this.first;
        // Case 10 resolves nested classifiers of a lazily resolved Java class; every other id
        // takes the enum-entry path that reads deserialized metadata.
        switch (kind) {
            case 10: {
                D7.b_2.checkNotNullParameter(name, "name");
                LazyClassMemberScope scope = (LazyClassMemberScope) first;
                // Names are tried in a fixed order: nested class index, then generated nested
                // names, then enum entries. A name present in the nested index never reaches the
                // later checks, so if its class cannot be loaded the result stays null.
                boolean contains = ((Set) scope.nestedClassIndex.invoke()).contains(name);
                ClassDescriptor owner = scope.ownerDescriptor;
                if (contains) {
                    g_2 context = (g_2) second;
                    ReflectClassFinder finder = ((ResolverComponents) context.a).finder;
                    ClassId ownerId = IDownloadImage.getClassId(owner);
                    D7.b_2.checkNotNull(ownerId);
                    // The nested id is derived from the owner's id, which must be non-null for the
                    // lookup to go on.
                    ClassId classId = ownerId.createNestedClassId(name);
                    finder.getClass();
                    FqName packageFqName = classId.getPackageFqName();
                    D7.b_2.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
                    // Converts the relative name to a JVM binary name by joining nesting levels
                    // with '$'. For package a.b and relative name Outer.Inner this gives
                    // a.b.Outer$Inner; in the root package it is just Outer$Inner.
                    String relative = StringExtensions.replace(classId.getRelativeClassName().asString(), '.', '$');
                    String className = !packageFqName.isRoot() ? packageFqName.asString() + "." + relative : relative;
                    // A null return means the class loader could not supply the class, which
                    // leaves javaClass null and the result null.
                    Class loaded = FactoryHelpers.tryLoadClass(finder.classLoader, className);
                    ReflectJavaClass javaClass;
                    if (loaded != null) {
                        javaClass = new ReflectJavaClass(loaded);
                    } else {
                        javaClass = null;
                    }
                    if (javaClass != null) {
                        // The owning class becomes the container of the new lazy descriptor, with
                        // the loaded class as its Java source.
                        LazyJavaClass descriptor = new LazyJavaClass(context, owner, javaClass, null);
                        ((ResolverCache) ((ResolverComponents) context.a).cache).getClass();
                        result = descriptor;
                    }
                } else if (((Set) scope.generatedNestedClassNames.invoke()).contains(name)) {
                    g_2 context = (g_2) second;
                    // The generator appends any classes it creates to this builder, and the built
                    // list is then checked by size.
                    MutableListBuilder builder = CollectionFactory.createListBuilder();
                    ((NestedClassGenerator) ((ResolverComponents) context.a).syntheticParts).generateNestedClass(context, owner, name, builder);
                    SizedList generated = CollectionFactory.build(builder);
                    int size = generated.getSize();
                    // Zero generated classes leaves null and one is returned. Two or more with the
                    // same name is an error that carries the list in its message.
                    if (size != 0) {
                        if (size != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + generated).toString());
                        }
                        result = (ClassDescriptor) CollectionsKt.single(generated);
                    }
                } else {
                    // Enum constants are checked last, through the field index keyed by name; a
                    // missing entry leaves the result null.
                    ReflectJavaField field = (ReflectJavaField) ((Map) scope.enumEntryIndex.invoke()).get(name);
                    if (field != null) {
                        g_2 context = (g_2) second;
                        StorageManager storage = context.g();
                        // The lambda with id 2 over the scope is wrapped in a lock-based lazy
                        // value, so it runs on first use rather than while the entry is built.
                        MemberScopeLambda entryNames = new MemberScopeLambda(scope, 2);
                        LockBasedStorageManager lockStorage = (LockBasedStorageManager) storage;
                        lockStorage.getClass();
                        LockBasedLazyValue lazyNames = new LockBasedLazyValue(lockStorage, entryNames);
                        StorageManager entryStorage = context.g();
                        // Annotations and the source element both come from the reflected field,
                        // tying the entry descriptor back to that field.
                        LazyAnnotations annotations = D7.b_2.resolveAnnotations(context, field);
                        RuntimeSource source = ((SourceElementFactory) ((ResolverComponents) context.a).sourceFactory).source(field);
                        result = EnumEntryClass.create(entryStorage, scope.ownerDescriptor, name, lazyNames, annotations, source);
                    }
                }
                return result;
            }
            // Enum entries of a deserialized class: the name is looked up in the entry proto map,
            // and only a hit creates a descriptor.
            default: {
                D7.b_2.checkNotNullParameter(name, "name");
                EnumEntries entries = (EnumEntries) first;
                EnumEntryProto proto = (EnumEntryProto) ((Map) entries.entryProtos).get(name);
                if (proto != null) {
                    DeserializedClass owner = (DeserializedClass) second;
                    // Annotations are deserialized through a supplier with id 17 over the owner
                    // and proto. The entry gets NO_SOURCE because it is built from metadata rather
                    // than a source element.
                    result = EnumEntryClass.create(owner.context.getStorageManager(), owner, name, (NotNullLazyValue) entries.memberNames,
                            new DeserializedAnnotations(owner.context.getStorageManager(), new SwitchSupplier(17, owner, proto)),
                            SourceElement.NO_SOURCE);
                }
                return result;
            }
        }
    }

    /**
     * Applies an edited video title. invoke routes ids 4, 5 and 7 here, and 7 lands in the default
     * branch.
     */
    public final void onNameChanged(final String title) {
        int kind = this.switchId;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Case 4 stores the title in the adapter's view model and then refreshes the adapter.
            case 4: {
                D7.b_2.checkNotNullParameter(title, "it");
                VideoInfoAdapter videoAdapter = (VideoInfoAdapter) first;
                Map current = (Map) ((GalvaVioTabViewModel) videoAdapter.viewModel).titles.value;
                Map map;
                if (current != null) {
                    map = FilesUtils.toMutableMap(current);
                } else {
                    map = new LinkedHashMap<>();
                }
                // The map is the current titles, or an empty LinkedHashMap when no value is set
                // yet, and the title is put under the item's id, replacing any earlier title for
                // that id. Example: {7: "a"} with id 7 and title "b" yields {7: "b"}.
                map.put(((DetectedVideoItem) second).id, title);
                ((GalvaVioTabViewModel) videoAdapter.viewModel).titles.setProgress(map);
                // The refresh comes after the map is handed back, so rows bind against the new
                // title.
                videoAdapter.notifyDataSetChanged();
                return;
            }
            // Case 5 shows the title in the activity's download card and records it in the
            // activity's view model.
            case 5: {
                D7.b_2.checkNotNullParameter(title, "it");
                WebTabActivity activity = (WebTabActivity) first;
                CardListBinding binding = activity.downloadBinding;
                // A null downloadBinding ends the branch in a throw before the view or the titles
                // map is touched.
                if (binding == null) {
                    D7.b_2.throwUninitializedPropertyAccessException("downloadBinding");
                    throw null;
                }
                binding.titleA.setText(title);
                Map current = (Map) activity.getViewModel().titles.value;
                Map map;
                if (current != null) {
                    map = FilesUtils.toMutableMap(current);
                } else {
                    map = new LinkedHashMap<>();
                }
                map.put(((DetectedVideoItem) second).id, title);
                activity.getViewModel().titles.setProgress(map);
                return;
            }
            // Same steps as case 5, applied to the browser fragment's binding and view model.
            default: {
                D7.b_2.checkNotNullParameter(title, "it");
                BrowserFragment fragment = (BrowserFragment) first;
                CardListBinding binding = fragment.downloadBinding;
                if (binding == null) {
                    D7.b_2.throwUninitializedPropertyAccessException("downloadBinding");
                    throw null;
                }
                binding.titleA.setText(title);
                Map current = (Map) fragment.getViewModel().titles.value;
                Map map;
                if (current != null) {
                    map = FilesUtils.toMutableMap(current);
                } else {
                    map = new LinkedHashMap<>();
                }
                map.put(((DetectedVideoItem) second).id, title);
                fragment.getViewModel().titles.setProgress(map);
                return;
            }
        }
    }

    /**
     * Handles completion and cleanup callbacks; ids 3, 16 and the default branch do not read the
     * throwable at all.
     */
    public final void onError(final Throwable error) {
        int kind = this.switchId;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Case 0 settles a FutureCompleter from a finished deferred value: null means success,
            // a CancellationException cancels, and any other throwable fails the future.
            case 0:
                if (error != null) {
                    if (error instanceof CancellationException) {
                        FutureCompleter completer = (FutureCompleter) first;
                        // attemptedSetting is raised before the future is touched, even when the
                        // future is already null or the delegate refuses the change.
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        // Only when the delegate accepts the change are tag, future and
                        // cancellationFuture cleared; a refused change leaves them in place.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        FutureCompleter completer = (FutureCompleter) first;
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    FutureCompleter completer = (FutureCompleter) first;
                    // The deferred value's result is read only on the path where no throwable was
                    // passed.
                    Object completed = ((DeferredValue) second).getCompleted();
                    completer.attemptedSetting = true;
                    CompleterFuture future = completer.future;
                    if (future != null && future.delegate.set(completed)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return;
            // Case 3 cancels the CancellationSignal if there is one, then the job; a null signal
            // is skipped, but the job is cancelled either way, here with no cause.
            case 3: {
                CancellationSignal signal = (CancellationSignal) first;
                if (signal != null) {
                    signal.cancel();
                }
                ((CancellableJob) second).cancel(null);
                return;
            }
            case 16:
                ((HandlerDispatcher) first).handler.removeCallbacks((Runnable) second);
                return;
            // Any other id passes the captured element to the handler's onUndelivered; the
            // throwable is not forwarded.
            default:
                ((UndeliveredHandler) first).onUndelivered(second);
                return;
        }
    }

    /**
     * Returns Unit for side-effect branches and the computed value for lookup branches. Ids
     * without their own case fall to the final default, which calls onError.
     */
    @Override
    public final Object invoke(final Object obj) {
        Unit unit = Unit.INSTANCE;
        // Starts true so case 13 can return it on a match; no other case reads or changes it.
        boolean matches = true;
        int kind = this.switchId;
        // Null is the fallback result for cases 11 and 14 when no descriptor or list is produced.
        Object result = null;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                onError((Throwable) obj);
                return unit;
            case 3:
                onError((Throwable) obj);
                return unit;
            case 4:
                onNameChanged((String) obj);
                return unit;
            case 5:
                onNameChanged((String) obj);
                return unit;
            // Case 6 posts a VideoActionCallback carrying the model, the entered text and the
            // chosen sort option to messageLiveData, and returns whatever LiveDataUtils.post
            // returns.
            case 6: {
                String text = (String) obj;
                PrivateVideoViewModel model = (PrivateVideoViewModel) first;
                G_2 liveData = model.messageLiveData;
                SortOption option = (SortOption) second;
                return LiveDataUtils.post(liveData, new VideoActionCallback(3, model, text, option));
            }
            case 7:
                onNameChanged((String) obj);
                return unit;
            // Case 8 ignores its argument, clears stored preferences, then dismisses the dialog.
            // If preferenceHelper is null the branch throws and the dialog stays open.
            case 8: {
                Void ignored = (Void) obj;
                PreferenceHelper helper = ((SettingsFragment) first).preferenceHelper;
                if (helper == null) {
                    D7.b_2.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                }
                helper.clear();
                ((ConfirmDialog) second).dismiss();
                return unit;
            }
            // Case 9 lists candidates for a synthetic property accessor. It returns the property
            // itself when its name equals the accessor name, and otherwise methods found in
            // supertypes combined with the scope's methods of that name.
            case 9: {
                Name accessorName = (Name) obj;
                D7.b_2.checkNotNullParameter(accessorName, "accessorName");
                NamedDescriptor property = (SyntheticProperty) first;
                Collection collection;
                if (D7.b_2.areEqual(property.getName(), accessorName)) {
                    collection = (Collection) CollectionFactory.listOf(property);
                } else {
                    LazyClassMemberScope scope = (LazyClassMemberScope) second;
                    ArrayList byName = LazyClassMemberScope.searchMethodsByName(scope, accessorName);
                    collection = CollectionsKt.plus(LazyClassMemberScope.searchMethodsInSupertypes(scope, accessorName), byName);
                }
                return collection;
            }
            case 10:
                return findDescriptor((Name) obj);
            // Case 11 looks up a top-level class for a package scope, first through Kotlin
            // metadata and then by falling back to a plain Java class.
            case 11: {
                ClassRequest request = (ClassRequest) obj;
                D7.b_2.checkNotNullParameter(request, "request");
                LazyPackageScope packageScope = (LazyPackageScope) first;
                FqName packageName = packageScope.packageFragment.fqName;
                Name requestName = request.name;
                // The id joins the package name with the requested simple name; package a.b and
                // name C give a.b.C.
                ClassId classId = new ClassId(packageName, requestName);
                g_2 scopeContext = packageScope.context;
                JavaClassElement javaClass = request.javaClass;
                FinderResult found;
                // When the request already carries a Java class, that class is loaded by its name
                // and wrapped directly. Otherwise the finder searches by class id with the shared
                // metadata version.
                if (javaClass != null) {
                    KotlinClassFinder classFinder = ((ResolverComponents) ((g_2) second).a).kotlinClassFinder;
                    D7.b_2.checkNotNullParameter(((ResolverComponents) scopeContext.a).descriptorResolver.getComponents().configuration, "<this>");
                    MetadataVersion version = MetadataVersion.INSTANCE;
                    ReflectKotlinClassFinder reflectFinder = (ReflectKotlinClassFinder) classFinder;
                    reflectFinder.getClass();
                    D7.b_2.checkNotNullParameter(version, "jvmMetadataVersion");
                    String className = ((ReflectJavaClass) javaClass).getFqName().asString();
                    Class loaded = FactoryHelpers.tryLoadClass(reflectFinder.classLoader, className);
                    if (loaded != null) {
                        // A null from the factory leaves found null, just as a failed load does.
                        ReflectKotlinClass kotlinClass = ReflectClassFactory.create(loaded);
                        if (kotlinClass != null) {
                            found = new FinderResult(kotlinClass);
                        } else {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                } else {
                    KotlinClassFinder classFinder = ((ResolverComponents) ((g_2) second).a).kotlinClassFinder;
                    D7.b_2.checkNotNullParameter(((ResolverComponents) scopeContext.a).descriptorResolver.getComponents().configuration, "<this>");
                    MetadataVersion version = MetadataVersion.INSTANCE;
                    found = ((ReflectKotlinClassFinder) classFinder).findKotlinClass(classId, version);
                }
                KotlinBinaryClass binaryClass;
                if (found != null) {
                    binaryClass = found.kotlinClass;
                } else {
                    binaryClass = null;
                }
                ClassId binaryClassId;
                // The binary class's own id gates what follows: a nested or local id skips all
                // lookup and returns null.
                if (binaryClass != null) {
                    binaryClassId = ReflectClassUtil.getClassId(((ReflectKotlinClass) binaryClass).klass);
                } else {
                    binaryClassId = null;
                }
                // Only top-level, non-local classes are looked up here.
                if (binaryClassId == null || binaryClassId.relativeClassName.parent().isRoot() && !binaryClassId.local) {
                    // Defaults to not-found and changes only when a binary class was found.
                    ClassLookupResult lookupResult = LookupNotFound.INSTANCE;
                    if (binaryClass != null) {
                        ReflectKotlinClass kotlinClass = (ReflectKotlinClass) binaryClass;
                        // Only class-kind headers are deserialized. Any other header kind counts
                        // as synthetic, which ends with a null result.
                        if ((HeaderKind) kotlinClass.header.kind == HeaderKind.CLASS) {
                            DescriptorResolver resolver = ((ResolverComponents) scopeContext.a).descriptorResolver;
                            resolver.getClass();
                            ClassData classData = resolver.readClassData(binaryClass);
                            ClassDescriptor descriptor;
                            // Missing class data or a null deserialized class keeps the not-found
                            // state, which lets the Java fallback run.
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                DeserializationComponents components = resolver.getComponents();
                                ClassId kotlinClassId = ReflectClassUtil.getClassId(kotlinClass.klass);
                                descriptor = components.classDeserializer.deserializeClass(kotlinClassId, classData);
                            }
                            if (descriptor != null) {
                                lookupResult = new LookupFound(descriptor);
                            }
                        } else {
                            lookupResult = LookupSynthetic.INSTANCE;
                        }
                    }
                    if (lookupResult instanceof LookupFound) {
                        result = ((LookupFound) lookupResult).descriptor;
                    } else if (!(lookupResult instanceof LookupSynthetic)) {
                        if (!(lookupResult instanceof LookupNotFound)) {
                            throw new A_2();
                        }
                        // Without a Java class from the request, one is loaded by binary name as
                        // in findDescriptor's case 10, so a.b with Outer.Inner becomes
                        // a.b.Outer$Inner.
                        if (javaClass == null) {
                            ReflectClassFinder finder = ((ResolverComponents) ((g_2) second).a).finder;
                            finder.getClass();
                            FqName classPackage = classId.getPackageFqName();
                            D7.b_2.checkNotNullExpressionValue(classPackage, "classId.packageFqName");
                            String relative = StringExtensions.replace(classId.getRelativeClassName().asString(), '.', '$');
                            String className = !classPackage.isRoot() ? classPackage.asString() + "." + relative : relative;
                            Class loaded = FactoryHelpers.tryLoadClass(finder.classLoader, className);
                            if (loaded != null) {
                                javaClass = new ReflectJavaClass(loaded);
                            } else {
                                javaClass = null;
                            }
                        }
                        FqName javaFqName;
                        if (javaClass != null) {
                            javaFqName = ((ReflectJavaClass) javaClass).getFqName();
                        } else {
                            javaFqName = null;
                        }
                        // A Java class is accepted only if its direct parent name equals this
                        // package; a root name or a class from another package yields null.
                        if (javaFqName != null && !javaFqName.isRoot()) {
                            FqName parent = javaFqName.parent();
                            PackageFragment fragment = packageScope.packageFragment;
                            if (D7.b_2.areEqual(parent, fragment.fqName)) {
                                g_2 context = (g_2) second;
                                LazyJavaClass descriptor = new LazyJavaClass(context, fragment, javaClass, null);
                                ((ResolverCache) ((ResolverComponents) context.a).cache).getClass();
                                result = descriptor;
                            }
                        }
                    }
                }
                return result;
            }
            // Case 12 gives the qualifiers for a position: an entry in qualifiersByIndex wins,
            // then the array element, then JavaQualifiers.NONE.
            case 12: {
                int index = ((Number) obj).intValue();
                EnhancementInfo info = (EnhancementInfo) first;
                JavaQualifiers qualifiers;
                if (info != null) {
                    Map byIndex = info.qualifiersByIndex;
                    if (byIndex != null) {
                        qualifiers = (JavaQualifiers) byIndex.get(index);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                JavaQualifiers[] all = (JavaQualifiers[]) second;
                // Bounds check on the array: with length 3, index 2 returns all[2], while index 3
                // or -1 gives NONE.
                if (index >= 0) {
                    D7.b_2.checkNotNullParameter(all, "<this>");
                    if (index <= all.length - 1) {
                        return all[index];
                    }
                }
                qualifiers = JavaQualifiers.NONE;
                return qualifiers;
            }
            // Case 13 decides whether an annotation on a type counts for nullability, returning
            // true or false.
            case 13: {
                D7.b_2.checkNotNullParameter(obj, "$this$extractNullability");
                SignatureParts parts = (SignatureParts) first;
                TypeMarker type = ((TypeWithQualifiers) second).type;
                parts.getClass();
                AnnotationDescriptor annotation = (AnnotationDescriptor) obj;
                if (annotation instanceof ExternalAnnotation) {
                    ExternalAnnotation external = (ExternalAnnotation) annotation;
                }
                boolean lazyAnnotation = annotation instanceof LazyAnnotationDescriptor;
                Object partsContext = parts.context;
                // A lazy annotation matches at once when it is freshly supported as type-use or
                // when the container applicability is TYPE_PARAMETER_BOUNDS.
                if (lazyAnnotation) {
                    ((ResolverComponents) ((g_2) partsContext).a).settings.getClass();
                    if (((LazyAnnotationDescriptor) annotation).freshlySupportedTypeUse
                            || (ApplicabilityType) parts.containerApplicabilityType == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return matches;
                    }
                }
                if (type != null) {
                    KotlinType kotlinType = (KotlinType) type;
                    Name builtInsName = D8.k_2.builtInsName;
                    ClassifierDescriptor classifier = kotlinType.getConstructor().getDeclarationDescriptor();
                    // The Target check runs only when D8.k_2.getPrimitiveArrayType gives a
                    // non-null result for the classifier; other types return false.
                    if (classifier != null && D8.k_2.getPrimitiveArrayType(classifier) != null) {
                        QualifierResolverBase resolver = parts.getQualifierResolver();
                        resolver.getClass();
                        Object targetAnnotation = resolver.findAnnotation(annotation, BuiltInNames.TARGET);
                        if (targetAnnotation != null) {
                            // A match needs a Target meta-annotation whose enum argument names
                            // include TYPE. For example [FIELD, TYPE] returns true, [FIELD]
                            // returns false, and a missing or empty list also ends false.
                            ArrayList targets = resolver.enumArgumentNames(targetAnnotation, false);
                            if (!targets.isEmpty()) {
                                Iterator iterator = targets.iterator();
                                String target;
                                do {
                                    if (!iterator.hasNext()) {
                                        boolean none = false;
                                        return none;
                                    }
                                    target = (String) iterator.next();
                                    HashMap targetNames = AnnotationTargets.targetNames;
                                } while (!D7.b_2.areEqual(target, "TYPE"));
                                ((ResolverComponents) ((g_2) partsContext).a).settings.getClass();
                                return matches;
                            }
                        }
                    }
                }
                // Every path that does not return true in the checks above ends here with false.
                matches = false;
                return matches;
            }
            // Case 14 expands a type into one entry per type argument with its qualifiers, or
            // returns null.
            case 14: {
                TypeWithQualifiers typeWithQualifiers = (TypeWithQualifiers) obj;
                D7.b_2.checkNotNullParameter(typeWithQualifiers, "it");
                SignatureParts parts = (SignatureParts) first;
                boolean skipRaw = parts.skipRawTypeArguments;
                TypeMarker type = typeWithQualifiers.type;
                // With skipRawTypeArguments set, a raw flexible type yields null, so its arguments
                // are not visited.
                if (skipRaw) {
                    RawForm rawType;
                    if (type != null) {
                        TypeOperations typeSystem = (TypeOperations) second;
                        FlexibleForm flexible = typeSystem.asFlexibleType(type);
                        if (flexible != null) {
                            rawType = typeSystem.asRawType(flexible);
                        } else {
                            rawType = null;
                        }
                    } else {
                        rawType = null;
                    }
                    if (rawType != null) {
                        return result;
                    }
                }
                if (type != null) {
                    TypeOperations typeSystem = (TypeOperations) second;
                    ConstructorMarker constructor = typeSystem.typeConstructor(type);
                    if (constructor != null) {
                        // Parameters come from the type's constructor and arguments from the type
                        // itself, and they are paired by position.
                        Iterable parameters = (Iterable) typeSystem.getParameters(constructor);
                        Iterable arguments = (Iterable) typeSystem.getArguments(type);
                        Iterator parameterIterator = parameters.iterator();
                        Iterator argumentIterator = arguments.iterator();
                        // Capacity is the smaller of the two counts, using 10 when an iterable's
                        // size is not known. Pairing stops at the shorter sequence, so 2
                        // parameters and 3 arguments give 2 entries.
                        int min = Math.min(CollectionSizes.sizeOrDefault(parameters, 10), CollectionSizes.sizeOrDefault(arguments, 10));
                        ArrayList list = new ArrayList<>(min);
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            Object parameterObject = parameterIterator.next();
                            ArgumentProjection argument = (ArgumentProjection) argumentIterator.next();
                            ParameterMarker parameter = (ParameterMarker) parameterObject;
                            boolean star = typeSystem.isStarProjection(argument);
                            TypeQualifiers qualifiers = typeWithQualifiers.qualifiers;
                            TypeWithQualifiers entry;
                            // A star projection has no type, so its entry keeps a null type and
                            // the outer qualifiers unchanged. Other arguments merge the outer
                            // qualifiers with defaults taken from their own annotations.
                            if (star) {
                                entry = new TypeWithQualifiers(null, qualifiers, parameter);
                            } else {
                                KotlinType argumentType = typeSystem.getType(argument);
                                QualifierResolver resolver = parts.getQualifierResolver();
                                D7.b_2.checkNotNullParameter(argumentType, "<this>");
                                TypeQualifiers merged = resolver.extractAndMergeDefaultQualifiers(qualifiers, argumentType.getAnnotations());
                                entry = new TypeWithQualifiers(argumentType, merged, parameter);
                            }
                            list.add(entry);
                        }
                        result = list;
                    }
                }
                // Null when the type or its constructor is null; otherwise the list, which is
                // empty when either sequence is empty.
                return result;
            }
            // Case 15 reaches findDescriptor's enum-entry branch, since only id 10 is handled
            // separately there.
            case 15:
                return findDescriptor((Name) obj);
            // Case 16 and the default both end in onError: 16 removes a handler callback, and
            // every id not listed here reaches the undelivered-element handler.
            case 16:
                onError((Throwable) obj);
                return unit;
            default:
                onError((Throwable) obj);
                return unit;
        }
    }
}
