package h3;

/** Thin marker interface under the name app.history.ViewHolderBinder's first-commit line uses (no members are called). */
public interface e_2 {
}
