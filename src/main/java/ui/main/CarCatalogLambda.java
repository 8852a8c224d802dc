/*
 * Serves two unrelated jobs selected by kind, which is fixed by the constructor used. The
 * constructor taking a FragmentHost sets kind 0, and invoke then fills a FragmentTransaction with
 * a CatalogFragment for the host's current tab. The constructor taking callbacks sets kind 1, and
 * invoke then dispatches an EnterPinCodeUIState.Event to one of four places: the next-step
 * callback, one of two biometric prompts, or the login callback. The four fields hold different
 * types per kind, so each branch casts them back to what its constructor stored.
 */
package ui.main;

import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.fragment.app.Fragment;
import androidx.biometric.BiometricPrompt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.catalog.CatalogFragment;
import app.navhost.FragmentHost;
import app.pincode.BiometricAuthCallback;
import app.pincode.BiometricSuccessCallback;
import pincode.EnterPinCodeUIState;
import pincode.EnterPinCodeViewModel;
import app.screen.LoginDialogFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.domain.CatalogFilterType;
import ru.zennetix.ui.main.AppActivity;
import ru.zennetix.ui.pincode.update.EnterPinCodeMode;

public final class CarCatalogLambda implements Function1 {
   public final int kind;
   /**
    * Holds the FragmentHost for kind 0 and the Function1 that receives the next EnterPinCodeMode
    * for kind 1.
    */
   public final Object owner;
   /**
    * Holds the CatalogFilterType for kind 0 and the FragmentActivity that owns the biometric
    * prompts for kind 1.
    */
   public final Object filterType;
   /**
    * Holds the brand String for kind 0 and the login Function0 for kind 1. The kind 1 constructor
    * casts that callback to Serializable so it fits this field.
    */
   public final Serializable brandOrCallback;
   /**
    * Holds the model String for kind 0 and, for kind 1, the EnterPinCodeViewModel handed to both
    * prompt callbacks.
    */
   public final Object modelOrViewModel;
   private static final Executor BIOMETRIC_EXECUTOR = Executors.newSingleThreadExecutor();

   public CarCatalogLambda(FragmentHost host, CatalogFilterType filterType, String brand, String model) {
      this.kind = 0;
      this.owner = host;
      this.filterType = filterType;
      this.brandOrCallback = brand;
      this.modelOrViewModel = model;
   }

   @Override
   public final Object invoke(Object arg) {
      Serializable brandOrCallback = this.brandOrCallback;
      Object modelOrViewModel = this.modelOrViewModel;
      Object filterType = this.filterType;
      Object owner = this.owner;
      switch (this.kind) {
         case 0: {
            FragmentTransaction transaction = (FragmentTransaction) arg;
            int initialState = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
            int containerId = ((FragmentHost) owner).getCurrentTab();
            Pair[] arguments = new Pair[3];
            CatalogFilterType type = (CatalogFilterType) filterType;
            Intrinsics.checkNotNullParameter(type, "filterType");
            Fragment fragment = new CatalogFragment();
            // The constant's declared name is stored, not its ordinal, so the fragment receives
            // the same text as the enum constant.
            String typeName = type.name();
            arguments[0] = new Pair<>("car_catalog_type", typeName);
            arguments[1] = new Pair<>("car_catalog_brand", (String) brandOrCallback);
            arguments[2] = new Pair<>("car_catalog_model", (String) modelOrViewModel);
            fragment.setArguments(BundleKt.bundleOf(arguments));
            // The tag and the back stack name are both "CarCatalogFragment". Nothing here commits
            // the transaction.
            transaction.replace(containerId, fragment, "CarCatalogFragment");
            transaction.addToBackStack("CarCatalogFragment");
            return Unit.INSTANCE;
         }
         default: {
            EnterPinCodeUIState.Event event = (EnterPinCodeUIState.Event) arg;
            Intrinsics.checkNotNullParameter(event, "event");
            // GoNext is tested first, and its mode is passed unchanged to the owner callback.
            if (event instanceof EnterPinCodeUIState.Event.GoNext) {
               EnterPinCodeMode mode = ((EnterPinCodeUIState.Event.GoNext) event).getMode();
               ((Function1) owner).invoke(mode);
            } else {
               boolean isBiometricPrompt = event instanceof EnterPinCodeUIState.Event.BiometricPrompt;
               FragmentActivity activity = (FragmentActivity) filterType;
               EnterPinCodeViewModel viewModel = (EnterPinCodeViewModel) modelOrViewModel;
               if (isBiometricPrompt) {
                  // All prompts share one single-thread executor. This path uses
                  // BiometricSuccessCallback; the create path uses BiometricAuthCallback.
                  new BiometricPrompt(activity, BIOMETRIC_EXECUTOR, new BiometricSuccessCallback(viewModel))
                        .authenticate(LoginDialogFactory.INSTANCE.buildLoginDialog(),
                              new BiometricPrompt.CryptoObject(((EnterPinCodeUIState.Event.BiometricPrompt) event).getCipher()));
               } else if (event instanceof EnterPinCodeUIState.Event.CreateBiometricPrompt) {
                  BiometricPrompt prompt = new BiometricPrompt(activity, BIOMETRIC_EXECUTOR, new BiometricAuthCallback(viewModel));
                  BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                  promptInfoBuilder.setTitle("Добавление биометрии");
                  promptInfoBuilder.setSubtitle("Предоставьте данные для входа");
                  // The negative button text is required here because PromptInfo.Builder.build()
                  // rejects info that neither sets it nor allows device credentials.
                  promptInfoBuilder.setNegativeButtonText("Отмена");
                  // With confirmation required, a passive biometric such as face does not complete
                  // the prompt until the user confirms.
                  promptInfoBuilder.setConfirmationRequired(true);
                  // Wrapping the event's Cipher in a CryptoObject binds the authentication to that
                  // cipher, and BiometricAuthCallback receives the outcome.
                  prompt.authenticate(promptInfoBuilder.build(),
                        new BiometricPrompt.CryptoObject(((EnterPinCodeUIState.Event.CreateBiometricPrompt) event).getCipher()));
               } else {
                  // Login is compared with equals against its singleton, and any other event type
                  // ends in NoWhenBranchMatchedException.
                  if (!event.equals(EnterPinCodeUIState.Event.Login.INSTANCE)) {
                     throw new NoWhenBranchMatchedException();
                  }
                  ((Function0) brandOrCallback).invoke();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets kind 1. The field comments above show where each argument is kept.
    */
   public CarCatalogLambda(Function1 onNext, FragmentActivity activity, Function0 onLogin, EnterPinCodeViewModel viewModel) {
      this.kind = 1;
      this.owner = onNext;
      this.filterType = activity;
      this.brandOrCallback = (Serializable) onLogin;
      this.modelOrViewModel = viewModel;
   }
}
