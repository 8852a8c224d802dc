// Stand-in for an internal type of the AppMetrica SDK, under the R8 name the app's copies of its holders implement
// (app.holder.AdvIdHolder, app.holder.InstallReferrerHolder). Neither holder declares a member, so it has none.
package A6;

public interface h_2 {
}
