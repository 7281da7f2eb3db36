/*
 * Abstract Glide library module whose subclasses supply registered classes, with a factory
 * accessor that returns null unless overridden.
 */
package app.image.request;

import androidx.annotation.Nullable;

import com.bumptech.glide.module.LibraryGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Set;

public abstract class RegistryGlideModule extends LibraryGlideModule {
  public abstract Set<Class<?>> getRegisteredTypes();

  @Nullable
  public RequestManagerRetriever.RequestManagerFactory getDefaultTransitionOptions() {
    return null;
  }
}
