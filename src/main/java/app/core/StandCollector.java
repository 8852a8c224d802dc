/*
 * Reacts to each stand name emitted by a flow by recording two derived stand values in the
 * settings repository. For each name it picks a stand value and a stand pair from the same ordinal
 * mapping table. It launches a repository update for each on the secondary scope, then logs the
 * chosen pair. Neither launch is awaited, so emit returns at once without suspending.
 */
package app.core;

import kotlinx.coroutines.BuildersKt;
import app.notification.Intrinsics;
import flow.FlowCollector2;
import kotlin.coroutines.Continuation;
import lang.Lazy2;
import lang.NoWhenBranchException;
import lang.Unit;
import parsing.ErrorParser;
import sid.sdk.global.models.StandName;

public final class StandCollector implements FlowCollector2 {
   public static final StandCollector INSTANCE = new StandCollector();

   // Maps the received stand to the repository's other stand and click-stream stands and stores both.
   @Override
   public final Object emit(Object value, Continuation continuation) {
      StandName name = (StandName) value;
      NetworkBuilderAnalytics.checkStandName(name);
      Object settingsLazy = NetworkBuilderAnalytics.settingsLazy;
      SettingsStore settings = (SettingsStore) ((Lazy2) settingsLazy).getValue();
      int[] mapping = StandWhenMappings.$SwitchMap$sid$sdk$global$models$StandName;
      TextHolder otherStand;
      // Names mapped to 1 and 3 share one result, as do names mapped to 2 and 4, while 5 has its
      // own; any other mapping entry throws.
      switch (mapping[name.ordinal()]) {
         case 1:
            otherStand = BaseFragment.INSTANCE;
            break;
         case 2:
            otherStand = SecondaryStand.INSTANCE;
            break;
         case 3:
            otherStand = BaseFragment.INSTANCE;
            break;
         case 4:
            otherStand = SecondaryStand.INSTANCE;
            break;
         case 5:
            otherStand = ThirdStand.INSTANCE;
            break;
         default:
            throw new NoWhenBranchException();
      }

      // The settings store must be an ElkRepository, since the update is launched through its
      // scopes; any other implementation fails this cast.
      ElkRepository repository = (ElkRepository) settings;
      Intrinsics.checkNotNullParameter(otherStand, "otherStand");
      BuildersKt.launch(((SdkScopes) repository.scopes).getSecondaryScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ElkRepository$updateState$1(repository, otherStand, null));
      SettingsStore settings1 = (SettingsStore) ((Lazy2) settingsLazy).getValue();
      NamedPair stands;
      // The second switch reads the same table, so 1 or 3 gives PrimaryStand, 2 or 4 gives
      // PsiStand, and 5 gives PromStandName.
      switch (mapping[name.ordinal()]) {
         case 1:
            stands = PrimaryStand.INSTANCE;
            break;
         case 2:
            stands = PsiStand.INSTANCE;
            break;
         case 3:
            stands = PrimaryStand.INSTANCE;
            break;
         case 4:
            stands = PsiStand.INSTANCE;
            break;
         case 5:
            stands = PromStandName.INSTANCE;
            break;
         default:
            throw new NoWhenBranchException();
      }

      ElkRepository repository1 = (ElkRepository) settings1;
      Intrinsics.checkNotNullParameter(stands, "stands");
      BuildersKt.launch(((SdkScopes) repository1.scopes).getSecondaryScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ElkRepository$storeObject$1(repository1, stands, null));
      // The log entry is written right after launching, so it does not mean the store has
      // completed.
      ErrorParser.log(12, "GRamStorage", "ClickStreamStands setted - " + stands);
      return Unit.INSTANCE;
   }
}
