package camera.orientation;

/**
 * A rotation reference. {@link RotationCalculator} converts angles between these references.
 */
public enum RotationReference {
  /**
   * A base reference through which all other references are compared.
   */
  BASE,
  /**
   * These are measured against BASE, and OUTPUT always sits at 0.
   */
  SENSOR,
  VIEW,
  OUTPUT,
}
