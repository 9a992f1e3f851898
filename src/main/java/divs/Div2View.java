package divs;

/** A view of a div layout. */
public class Div2View {
}
