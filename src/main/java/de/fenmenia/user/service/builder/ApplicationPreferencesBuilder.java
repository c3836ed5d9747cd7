package de.fenmenia.user.service.builder;

import de.fenmenia.user.service.ApplicationPreferences;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Map;

/**
 * Builder to create Instances of <code>ApplicationPreferences</code>.
 */
public class ApplicationPreferencesBuilder implements Cloneable
{
  protected ApplicationPreferencesBuilder self;
  protected Long value$applicationId$java$lang$Long;
  /**
   * Each isSet flag separates "never set" from "set to null", so withX(null) still reaches the
   * setter.
   */
  protected boolean isSet$applicationId$java$lang$Long;
  protected Map<String,String> value$keyValues$java$util$Map;
  protected boolean isSet$keyValues$java$util$Map;
  protected Long value$principalId$java$lang$Long;
  protected boolean isSet$principalId$java$lang$Long;
  protected Long value$clientId$java$lang$Long;
  protected boolean isSet$clientId$java$lang$Long;

  public ApplicationPreferencesBuilder() {
    self = this;
  }

  /**
   * Setup a value for the <code>applicationId</code> property.
   * 
   * @param value the value for applicationId
   * @see ApplicationPreferences#setApplicationId(Long)
   * @return the builder
   */
  public ApplicationPreferencesBuilder withApplicationId( Long value) {
    value$applicationId$java$lang$Long = value;
    isSet$applicationId$java$lang$Long = true;
    return self;
  }

  /**
   * Setup a value for the <code>keyValues</code> property.
   * 
   * @param value the value for keyValues
   * @see ApplicationPreferences#setKeyValues(Map)
   * @return the builder
   */
  public ApplicationPreferencesBuilder withKeyValues( Map<String,String> value) {
    // The map is stored as given, so later changes by the caller show up in instances built
    // afterwards.
    value$keyValues$java$util$Map = value;
    isSet$keyValues$java$util$Map = true;
    return self;
  }

  /**
   * Setup a value for the <code>principalId</code> property.
   * 
   * @param value the value for principalId
   * @see ApplicationPreferences#setPrincipalId(Long)
   * @return the builder
   */
  public ApplicationPreferencesBuilder withPrincipalId( Long value) {
    value$principalId$java$lang$Long = value;
    isSet$principalId$java$lang$Long = true;
    return self;
  }

  /**
   * Setup a value for the <code>clientId</code> property.
   * 
   * @param value the value for clientId
   * @see ApplicationPreferences#setClientId(Long)
   * @return the builder
   */
  public ApplicationPreferencesBuilder withClientId( Long value) {
    value$clientId$java$lang$Long = value;
    isSet$clientId$java$lang$Long = true;
    return self;
  }

  /**
   * Make a shallow duplicate of this builder.
   * @return ApplicationPreferencesBuilder the new builder
   */
  @Override
  public Object clone() {
    try {
      // Field-by-field copy: the keyValues map is shared by reference between the original, the
      // copy and every instance they build.
      ApplicationPreferencesBuilder result = (ApplicationPreferencesBuilder) super.clone();
      // Point the copy's self at itself; otherwise chained with-calls on the copy would return and
      // change the original builder.
      result.self = result;
      return result;
    } catch( CloneNotSupportedException e1) {
      // This should be impossible since we implement Cloneable
      throw new InternalError( e1.getMessage());
    }
  }

  /**
   * Exact copy as this instance.
   * 
   * @return ApplicationPreferencesBuilder the new builder
   */
  public ApplicationPreferencesBuilder but() {
    return (ApplicationPreferencesBuilder) clone();
  }

  /**
   * Create a ApplicationPreferences from this builder
   * @return ApplicationPreferences the constructed instance
   */
  public ApplicationPreferences build() {
    try {
      // Each call builds a new instance, so one builder can produce several.
      ApplicationPreferences result = new ApplicationPreferences();
      // Only set properties are applied; unset ones keep whatever a new ApplicationPreferences
      // holds by default.
      if( isSet$applicationId$java$lang$Long) {
        result.setApplicationId( value$applicationId$java$lang$Long);
      }
      if( isSet$keyValues$java$util$Map) {
        result.setKeyValues( value$keyValues$java$util$Map);
      }
      if( isSet$principalId$java$lang$Long) {
        result.setPrincipalId( value$principalId$java$lang$Long);
      }
      if( isSet$clientId$java$lang$Long) {
        result.setClientId( value$clientId$java$lang$Long);
      }
      return result;
    } catch( RuntimeException e) {
      // Unchecked exceptions pass through unchanged; only checked ones are wrapped below.
      throw e;
    } catch( Exception e) {
      throw new UndeclaredThrowableException( e);
    }
  }
}
