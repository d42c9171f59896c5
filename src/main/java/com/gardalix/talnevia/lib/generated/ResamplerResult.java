/*
 * Lists result codes, with OK marking success and each other constant a distinct error.
 */
package com.gardalix.talnevia.lib.generated;

public enum ResamplerResult {
  OK,
  ERRORREADFILEOPEN,
  ERRORWRITEFILEOPEN,
  ERRORFILEREAD,
  ERRORFILEWRITE,
  ERRORNOT16BIT;
}
