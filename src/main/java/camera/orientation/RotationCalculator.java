package camera.orientation;

import app.options.CameraFacing;

import logging.Logger;

/** Computes angles, in degrees, between {@link RotationReference}s. */
public final class RotationCalculator {
  public static final Logger LOG = new Logger(RotationCalculator.class.getSimpleName());

  /**
   * Sensor rotation, in degrees.
   */
  public int sensorRotation = 0;
  /**
   * View rotation, in degrees.
   */
  public int viewRotation = 0;

  /**
   * Camera facing. For the front camera the angle is inverted inside {@link
   * #relativeRotation(RotationReference, RotationReference, int)} when asked for.
   */
  public CameraFacing facing;

  /**
   * Computes the angle between the given reference orientations.
   *
   * @param from starting reference
   * @param to ending reference
   * @return the angle between its first and second argument
   */
  public int angleBetween(RotationReference from, RotationReference to) {
    // The same reference is always 0 degrees.
    if (from == to) return 0;
    // X to BASE is the reverse of BASE to X. If BASE to SENSOR is 90, then SENSOR to BASE is (360
    // - 90 + 360) % 360 = 270.
    if (to == RotationReference.BASE) {
      // -(to - from) = -to + from = -to - (-from)
      return (360 - angleBetween(to, from) + 360) % 360;
    }
    // Any other pair goes through BASE. With BASE to VIEW at 270 and BASE to SENSOR at 90, this
    // gives (270 - 90 + 360) % 360 = 180.
    if (from != RotationReference.BASE) {
      return (angleBetween(RotationReference.BASE, to) - angleBetween(RotationReference.BASE, from) + 360) % 360;
    }
    // From here, it's safe to assume from == BASE.
    switch (to) {
      // A sensorRotation of 90 gives (360 - 90 + 360) % 360 = 270. Values from 0 to 360 land in
      // 0..359.
      case SENSOR: return (360 - sensorRotation + 360) % 360;
      case VIEW: return (360 - viewRotation + 360) % 360;
      // OUTPUT is aligned with BASE.
      case OUTPUT: return 0;
      default: throw new RuntimeException("Unknown reference: " + to);
    }
  }

  /**
   * Computes the rotation between the given reference orientations,
   * correcting the angle for camera lateral inversion if needed.
   *
   * @param start starting reference
   * @param end ending reference
   * @param step 2 inverts the angle for the front camera
   * @return the angle between its first and second argument
   */
  public int relativeRotation(RotationReference start, RotationReference end, int step) {
    int rotation = angleBetween(start, end);
    // Only step 2 on the front camera negates the angle, so 90 becomes 270.
    return step == 2 && facing == CameraFacing.FRONT
        ? (360 - rotation + 360) % 360
        : rotation;
  }

  /**
   * Computes whether we should run our logic with swapped width/height or not.
   *
   * @param start starting reference
   * @param end ending reference
   * @return true if the width and the height should be swapped at some point
   */
  public boolean isSideways(RotationReference start, RotationReference end) {
    // Negating never changes whether an angle is a multiple of 180, so step 1 is enough. Both 90
    // and 270 count as sideways.
    return relativeRotation(start, end, 1) % 180 != 0;
  }
}
