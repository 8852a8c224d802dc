/*
 * Wraps a ProfileContent call as a Compose function over a fixed ProfileUIState. The constructor
 * stores the state, twelve Function0 callbacks and one Function2 content lambda. Each invoke casts
 * its first argument to Composer and passes everything to ProfileScreenKt.ProfileContent in
 * constructor order, followed by the composer, the changed flags and a final 0.
 */
package app.profile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
  public final ProfileUIState graph;
  public final Function0 onStart;
  public final Function0 onSearch;
  public final Function0 onFilter;
  public final Function0 onRefresh;
  public final Function0 onSort;
  public final Function0 onClear;
  public final Function0 onOpenMap;
  public final Function0 onClose;
  public final Function0 onBack;
  /**
   * This is the only Function2 field. It comes right after the ninth callback, both in the
   * constructor and in the ProfileContent call.
   */
  public final Function2 content;
  public final Function0 onHelp;
  public final Function0 onFirst;
  public final Function0 onSecond;

  /**
   * The parameter names do not match the fields: p0 becomes onStart, error becomes onClose, span
   * becomes onBack, pathPoint becomes onHelp, selectedKeys becomes onFirst and function0 becomes
   * onSecond.
   */
  public ScreenLambda(final ProfileUIState graph, final Function0 p0, final Function0 p2, final Function0 p3, final Function0 p4, final Function0 p5, final Function0 p6, final Function0 p7, final Function0 error, final Function0 span, final Function2 function2, final Function0 pathPoint, final Function0 selectedKeys, final Function0 function0, final int b) {
    this.graph = graph;
    this.onStart = p0;
    this.onSearch = p2;
    this.onFilter = p3;
    this.onRefresh = p4;
    this.onSort = p5;
    this.onClear = p6;
    this.onOpenMap = p7;
    this.onClose = error;
    this.onBack = span;
    this.content = function2;
    this.onHelp = pathPoint;
    this.onFirst = selectedKeys;
    this.onSecond = function0;
  }

  @Override 
  public final Object invoke(final Object composerArg, final Object changedArg) {
    final Composer composer = (Composer)composerArg;
    // The value from RecomposeScopeImplKt.updateChangedFlags(1) is passed in place of the incoming changed argument.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    ProfileScreenKt.ProfileContent(graph, onStart, this.onSearch, onFilter, onRefresh, onSort, onClear, onOpenMap, onClose, onBack, content, onHelp, this.onFirst, this.onSecond, composer, changed, 0);
    return Unit.INSTANCE;
  }
}
