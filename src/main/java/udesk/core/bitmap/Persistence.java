/*
 * Declares an empty interface with no methods.
 */
package udesk.core.bitmap;

public interface Persistence {

}
