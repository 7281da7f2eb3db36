package app.image.request;

import androidx.annotation.Nullable;

import app.image.request.module.LibraryGlideModule;
import app.image.request.transition.Transitions;

import java.util.Set;

/**
 * A library module that must also report which types it registers.
 */
public abstract class RegistryGlideModule extends LibraryGlideModule {
  public abstract Set<Class<?>> getRegisteredTypes();

  @Nullable
  public Transitions.TransitionOptions getDefaultTransitionOptions() {
    return null;
  }
}
