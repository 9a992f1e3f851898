// Stand-in for androidx.activity.result.ActivityResultLauncher (R8-renamed): starts the contract's intent.
package launcher;

public abstract class ResultLauncher {
    public abstract void launch(Object input);
}
