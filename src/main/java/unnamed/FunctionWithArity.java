/*
 * Reports how many arguments a function takes, for example 2 for a two-argument function.
 */
package unnamed;

public interface FunctionWithArity {
    int getArity();
}
