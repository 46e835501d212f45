/*
 * Renders one frame of a themed clock widget onto a Canvas, using the images and settings supplied
 * by the theme manager. makeImage is the entry point: it paints the widget background, picks the
 * analog, digit-image or font-text renderer from the theme's widgetType, then may paint an overlay
 * on top. The digital renderers read the current time from Calendar, and the analog one gets hour
 * and minute values from makeImage. Each part is placed at a point from the theme item. Nearly
 * every image goes through drawDrawable, which draws it at its intrinsic size and skips null
 * images. The digit renderer also shifts parts so that a hidden leading zero keeps the time and
 * date centred.
 */
package com.telredex.app.pts.widget.clock;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.Time;

import com.telredex.app.pts.widget.clock.data.ClockThemeItem;

import java.util.Calendar;

public class ClockWidgetDrawer {
	/**
	 * Compared with Calendar.AM_PM, whose value is Calendar.AM (0) before noon, so a match selects
	 * the am image.
	 */
	private static final int AM_PM = 0;
	
	
	/**
	 * Draws the weekday, month, AM/PM marker and two text lines from DateFormat patterns. The
	 * theme manager turns each text into an image with the theme's size, style and colour.
	 */
	private static void drawDigitalClockWithFont(ClockThemeManager mThemeManager,ClockThemeItem clockThemeItem,Canvas canvas) {
		final Calendar cal = Calendar.getInstance();
		if (clockThemeItem.weekItemInfo.showItem){
			final int w = cal.get(Calendar.DAY_OF_WEEK);
			drawDrawable(canvas, clockThemeItem.weekItemInfo.point.x, clockThemeItem.weekItemInfo.point.y,  mThemeManager.getDrawableWeekOfDay(w));
		}	
		if (clockThemeItem.monthItemInfo.showItem){
			final int month = cal.get(Calendar.MONTH);
			drawDrawable(canvas,clockThemeItem.monthItemInfo.point.x, clockThemeItem.monthItemInfo.point.y,  mThemeManager.getDrawableMonth(month));
		}		
		
		// The marker is shown only in 12-hour mode, because in 24-hour mode the hour itself tells
		// the half of the day.
		if (!clockThemeItem.use24hour && clockThemeItem.ampmItemInfo.showItem) {
			if (cal.get(Calendar.AM_PM) == AM_PM) {
				drawDrawable(canvas, clockThemeItem.ampmItemInfo.point.x, clockThemeItem.ampmItemInfo.point.y, mThemeManager.getDrawableFromFile("am.png"));
			} else {
				drawDrawable(canvas, clockThemeItem.ampmItemInfo.point.x, clockThemeItem.ampmItemInfo.point.y, mThemeManager.getDrawableFromFile("pm.png"));
			}				
		}
		
		if (clockThemeItem.dateFormatItemInfo1.showItem){
	    	String mTime = getDateFormatString(clockThemeItem.dateFormatItemInfo1.fontDateFormat);
	    	Drawable drawable = mThemeManager.getDrawableFromString(mTime,clockThemeItem.dateFormatItemInfo1.fontSize,null,clockThemeItem.dateFormatItemInfo1.fontStyle,clockThemeItem.dateFormatItemInfo1.colorCode);
	    	if (drawable != null){	    	
	    		drawDrawable(canvas, clockThemeItem.dateFormatItemInfo1.point.x, clockThemeItem.dateFormatItemInfo1.point.y, drawable);
	    	}			
		} 
		if (clockThemeItem.dateFormatItemInfo2.showItem) {
			String mDate = getDateFormatString(clockThemeItem.dateFormatItemInfo2.fontDateFormat);
			Drawable drawable = mThemeManager.getDrawableFromString(mDate,clockThemeItem.dateFormatItemInfo2.fontSize,null,clockThemeItem.dateFormatItemInfo2.fontStyle,clockThemeItem.dateFormatItemInfo2.colorCode);
			drawDrawable(canvas, clockThemeItem.dateFormatItemInfo2.point.x, clockThemeItem.dateFormatItemInfo2.point.y, drawable);			
		} 
	}
	
	
	/**
	 * Formats the current wall-clock time with a DateFormat pattern; for example "MM/dd" gives the
	 * month and day as two-digit numbers.
	 */
	private static String getDateFormatString(String format) {		
		return android.text.format.DateFormat.format(format,System.currentTimeMillis()).toString();
	}
	
	/**
	 * Builds the time and date from separate digit images. width is where the second hour digit
	 * goes, offset shifts minutes and colon left when the hour's leading zero is hidden, and d1
	 * shifts weekday and month right when the day's leading zero is hidden.
	 */
	private static void drawDigitalClock(ClockThemeManager mThemeManager,ClockThemeItem clockThemeItem,Canvas canvas) {
		final Calendar cal = Calendar.getInstance();
		int width = 0;
		int offset = 0;
		int d1 = 0;
		if (clockThemeItem.hourItemInfo.showItem){
			int h = 0;
			if (clockThemeItem.use24hour) {
				h = cal.get(Calendar.HOUR_OF_DAY);
			}
			else {
				// Calendar.HOUR runs 0–11, so both midnight and noon read 0 and are shown as 12.
				h = cal.get(Calendar.HOUR);
				if (h == 0) {
					h = 12;
				}
			}
			// A point with x or y at 0 counts as unset. When both are set, the second digit has
			// its own position, so centring is switched off. This writes into the theme item, so
			// it stays off for later frames.
			if (clockThemeItem.hourNextPoint.x != 0 && clockThemeItem.hourNextPoint.y != 0) {
				clockThemeItem.alignCenterTime = false;
			}
			// Splits the hour into digit images; for example 9 gives h1 = 0 and he = 9, and 23
			// gives 2 and 3.
			final int h1 = h / 10;
			final int he = h % 10;
			Drawable one = mThemeManager.getDrawbleNumberOfTime(h1);
			Drawable two = mThemeManager.getDrawbleNumberOfTime(he);						
			if (one != null && two != null){
				width = one.getIntrinsicWidth();
				// Centring applies only in 12-hour mode without forced two-digit hours, and only
				// when the tens digit is 0. Example: with a digit width of 40, width becomes 20,
				// so the units digit goes at point.x + 20, and the minutes and colon move 20 left.
				if (!clockThemeItem.useTwoDigitHour && clockThemeItem.alignCenterTime && h1 == 0 && !clockThemeItem.use24hour ){
					// the leading zero is hidden, so the remaining digit is shifted by half a digit
					width = one.getIntrinsicWidth() / 2;
					offset = width;
				}


				// The leading zero is drawn only in 24-hour mode, so 9 o'clock reads "09" in
				// 24-hour mode but a lone "9" in 12-hour mode.
				if (h1 != 0 || clockThemeItem.use24hour) {
					drawDrawable(canvas, clockThemeItem.hourItemInfo.point.x,clockThemeItem.hourItemInfo.point.y, one);
				}
				if (clockThemeItem.hourNextPoint.x != 0 && clockThemeItem.hourNextPoint.y != 0) {
					drawDrawable(canvas, clockThemeItem.hourNextPoint.x,clockThemeItem.hourNextPoint.y, two);
				}
				else {
					drawDrawable(canvas, clockThemeItem.hourItemInfo.point.x + width,clockThemeItem.hourItemInfo.point.y, two);
				}
			}

			if (!clockThemeItem.use24hour && clockThemeItem.ampmItemInfo.showItem) {
				int ampmOffset = 0;
				// Only for a two-digit hour in centred, right-aligned mode, where width is a full
				// digit width. A marker right of the hour moves one digit left, and a marker at or
				// left of the hour's x moves one digit right.
				if (!clockThemeItem.useTwoDigitHour && clockThemeItem.alignCenterTime && clockThemeItem.alignRightAMPM && h1!= 0){
					ampmOffset = width;
					if (clockThemeItem.ampmItemInfo.point.x <= clockThemeItem.hourItemInfo.point.x){
						ampmOffset = -width;
					}
				}
				if (cal.get(Calendar.AM_PM) == AM_PM) {
					drawDrawable(canvas, clockThemeItem.ampmItemInfo.point.x - ampmOffset, clockThemeItem.ampmItemInfo.point.y, mThemeManager.getDrawableFromFile("am.png"));
				} else {
					drawDrawable(canvas, clockThemeItem.ampmItemInfo.point.x - ampmOffset, clockThemeItem.ampmItemInfo.point.y, mThemeManager.getDrawableFromFile("pm.png"));
				}				
			}
		}
		if (clockThemeItem.minuteItemInfo.showItem){
			final int m = cal.get(Calendar.MINUTE);
			final int m1 = m / 10;
			final int m2 = m % 10;
			Drawable three = mThemeManager.getDrawbleNumberOfTime(m1);
			Drawable four = mThemeManager.getDrawbleNumberOfTime(m2);
			if (three != null && four != null){
				// The minutes share the hour's centring shift, so the whole time moves as one
				// block.
				drawDrawable(canvas, clockThemeItem.minuteItemInfo.point.x - offset,clockThemeItem.minuteItemInfo.point.y, three);	
				if (clockThemeItem.minuteNextPoint.x != 0 && clockThemeItem.minuteNextPoint.y != 0) {
					drawDrawable(canvas, clockThemeItem.minuteNextPoint.x - 0,clockThemeItem.minuteNextPoint.y, four);	
				}
				else {
					drawDrawable(canvas, clockThemeItem.minuteItemInfo.point.x + three.getIntrinsicWidth() - offset,clockThemeItem.minuteItemInfo.point.y, four);	
				}
			}

		}	
		if (clockThemeItem.colonItemInfo.showItem){
			drawDrawable(canvas, clockThemeItem.colonItemInfo.point.x - offset, clockThemeItem.colonItemInfo.point.y, mThemeManager.getDrawableFromFile("colon.png"));
		}
		

		if (clockThemeItem.dayItemInfo.showItem){
			int width1 = 0;
			int y = 0;
			// use31date uses one image per day number. width1 becomes that image's right edge and
			// is later used to place the date ending.
			if (clockThemeItem.use31date) {
				final int d = cal.get(Calendar.DAY_OF_MONTH);
				Drawable day = mThemeManager.getDrawableDayOfMonth(d);
				if (day != null){
					drawDrawable(canvas, clockThemeItem.dayItemInfo.point.x, clockThemeItem.dayItemInfo.point.y, day);
					width1 = clockThemeItem.dayItemInfo.point.x + day.getIntrinsicWidth();
					y = clockThemeItem.dayItemInfo.point.y;
				}	

			}
			else {

				final int d = cal.get(Calendar.DAY_OF_MONTH);
				final int d2 = d / 10;
				final int d3 = d % 10;
				Drawable daytwo1 = mThemeManager.getDrawableNumberOfDay(d2);
				Drawable daytwo2 = mThemeManager.getDrawableNumberOfDay(d3);
				if (daytwo1 != null && daytwo2 != null){
					// The day's leading zero is hidden. width1 stays 0, so the tens image is not
					// drawn, and d1 (half the units width) shifts the weekday and month right.
					if (!clockThemeItem.useTwoDigitDay && clockThemeItem.alignCenterDate && d2 == 0){
						d1 = daytwo2.getIntrinsicWidth() / 2;
					}
					else {
						// A nonzero width1 marks that the tens digit is drawn. The marker is
						// replaced by the real right edge below.
						width1 = 1;
					}					
					if (width1 != 0) {
						drawDrawable(canvas,clockThemeItem.dayItemInfo.point.x,clockThemeItem.dayItemInfo.point.y, daytwo1);
						// Both branches set width1 to the right edge of both digits, so the date
						// ending sits in the same place whether the tens digit is hidden or not.
						width1 = clockThemeItem.dayItemInfo.point.x + daytwo1.getIntrinsicWidth() + daytwo2.getIntrinsicWidth();
					}
					else {
						width1 = clockThemeItem.dayItemInfo.point.x + daytwo1.getIntrinsicWidth() + daytwo2.getIntrinsicWidth();
					}

					if (clockThemeItem.dayNextPoint.x != 0 && clockThemeItem.dayNextPoint.y != 0){
						drawDrawable(canvas,clockThemeItem.dayNextPoint.x,clockThemeItem.dayNextPoint.y, daytwo2);
						y = clockThemeItem.dayNextPoint.y;
					}
					else {
						// Without dayNextPoint, the units digit keeps its slot after the tens
						// width even when the tens digit is hidden.
						drawDrawable(canvas, clockThemeItem.dayItemInfo.point.x + daytwo1.getIntrinsicWidth(),clockThemeItem.dayItemInfo.point.y , daytwo2);
						y = clockThemeItem.dayItemInfo.point.y;
					}			
				}	
			}	
			
			// The ending's theme point is an offset from the day's right edge and the units
			// digit's y. Example: point.x 100 and two 30-wide digits give width1 160, so with
			// units y 50 an ending offset of (5, 2) lands at (165, 52). It is skipped when no day
			// image was drawn.
			if (clockThemeItem.dateEndItemInfo.showItem && width1 >0){
				final int date = cal.get(Calendar.DAY_OF_MONTH);
				drawDrawable(canvas, clockThemeItem.dateEndItemInfo.point.x + width1, clockThemeItem.dateEndItemInfo.point.y  + y,  mThemeManager.getDrawableDateEnd(date));
			}					
		}
		
		if (clockThemeItem.weekItemInfo.showItem){
			final int w = cal.get(Calendar.DAY_OF_WEEK);
			drawDrawable(canvas, clockThemeItem.weekItemInfo.point.x + d1, clockThemeItem.weekItemInfo.point.y, mThemeManager.getDrawableWeekOfDay(w));
		}	
		if (clockThemeItem.monthItemInfo.showItem){
			final int month = cal.get(Calendar.MONTH);
			drawDrawable(canvas, clockThemeItem.monthItemInfo.point.x + d1, clockThemeItem.monthItemInfo.point.y,  mThemeManager.getDrawableMonth(month));
		}	
	}
	/**
	 * time_hoursF and minuteF carry fractions. The dial is drawn at its point at intrinsic size.
	 * The pivot is the dial centre, or the dial point plus the custom offset. Each hand is centred
	 * on that pivot, rotated around it and drawn, then the canvas is restored so the next hand's
	 * rotation does not add to the last. Nothing is drawn without a dial image.
	 */
	private static void drawAnalogClock(ClockThemeManager mThemeManager,ClockThemeItem clockThemeItem,Canvas canvas,float time_hoursF, float minuteF) {
		Drawable clockThemeBg = mThemeManager.getDrawableFromFile("clock_dial.png");
		if(clockThemeBg != null){
			int x = clockThemeItem.analogClockItemInfo.point.x;
			int y = clockThemeItem.analogClockItemInfo.point.y;
			int width = clockThemeBg.getIntrinsicWidth();
			int height = clockThemeBg.getIntrinsicHeight();
			int xcenter = x + width / 2;
			int ycenter = y + height / 2;
			if (clockThemeItem.analogCustomPositionItemInfo.showItem) {
				xcenter =  x + clockThemeItem.analogCustomPositionItemInfo.point.x; 
				ycenter=  y + clockThemeItem.analogCustomPositionItemInfo.point.y;
			}
			
			clockThemeBg.setBounds(x, y,  x + width, y + height);
			clockThemeBg.draw(canvas);
			// Saves before rotating so that the restore after the hour hand undoes its rotation.
			canvas.save();
			Drawable hour = mThemeManager.getDrawableFromFile("clock_hand_hour.png");
			if(hour != null){
				width = hour.getIntrinsicWidth();
				height = hour.getIntrinsicHeight();

				if (clockThemeItem.analogCustomPositionItemInfo.showItem) {
					x =  clockThemeItem.analogClockItemInfo.point.x + clockThemeItem.analogCustomPositionItemInfo.point.x - width /2 ;
					y =  clockThemeItem.analogClockItemInfo.point.y + clockThemeItem.analogCustomPositionItemInfo.point.y - height/2;
				}
				else {
					x = clockThemeItem.analogClockItemInfo.point.x + (clockThemeBg.getIntrinsicWidth() - width ) / 2;
					y = clockThemeItem.analogClockItemInfo.point.y + (clockThemeBg.getIntrinsicHeight() - height) / 2;
				}

				hour.setBounds(x, y,  x + width, y + height);
				// Twelve hours make a full turn; 3.5 gives 105°, and an afternoon value such as
				// 15.5 gives 465°, the same angle.
				float clockDegreesF = (time_hoursF / 12.0f) * 360;
				canvas.rotate(clockDegreesF, xcenter, ycenter);
				hour.draw(canvas);
				canvas.restore();
				canvas.save();
			}

			Drawable minute = mThemeManager.getDrawableFromFile("clock_hand_minute.png");
			if(minute != null){
				width = minute.getIntrinsicWidth();
				height = minute.getIntrinsicHeight();
				
				if (clockThemeItem.analogCustomPositionItemInfo.showItem) {
					x =  clockThemeItem.analogClockItemInfo.point.x + clockThemeItem.analogCustomPositionItemInfo.point.x - width /2 ;
					y =  clockThemeItem.analogClockItemInfo.point.y + clockThemeItem.analogCustomPositionItemInfo.point.y - height/2;
				}
				else {
					x = clockThemeItem.analogClockItemInfo.point.x + (clockThemeBg.getIntrinsicWidth() - width ) / 2;
					y = clockThemeItem.analogClockItemInfo.point.y + (clockThemeBg.getIntrinsicHeight() - height) / 2;
				}
				
				minute.setBounds(x, y,  x + width, y + height);
				// Sixty minutes make a full turn; 15.5 gives 93°.
				float clockDegreesF = (minuteF / 60.0f) * 360;
				canvas.rotate(clockDegreesF, xcenter, ycenter);		

				minute.draw(canvas);
				canvas.restore();
				canvas.save();
			}			
		}

	}

	/**
	 * Draws with the top-left corner at (x, y) at intrinsic size. A null image is ignored, so
	 * callers can pass theme images that failed to load.
	 */
	private static void drawDrawable(Canvas canvas,int x, int y, Drawable timeDrawable) {
		if (timeDrawable == null) {
			return;
		}		
		timeDrawable.setBounds(x, y, x + timeDrawable.getIntrinsicWidth(), y + timeDrawable.getIntrinsicHeight());	
		timeDrawable.draw(canvas);
		canvas.save();
	}

	/**
	 * The background is stretched to the default widget size. mCalendar is used only by the analog
	 * path; the digital paths read Calendar. An unknown widgetType returns after the background
	 * and skips the overlay.
	 */
	public static void makeImage(ClockThemeManager mThemeManager,Canvas canvas,Time mCalendar) {
		int mDefaultWidth = mThemeManager.getDefaultWidgetWidthSize();
		int mDefaultHeight = mThemeManager.getDefaultWidgetHeightSize();

		final ClockThemeItem clockThemeItem = mThemeManager.getClockThemeItem();

		Drawable bg = mThemeManager.getDrawableWidgetBG();	
		if (bg!= null) {
			bg.setBounds(0, 0, mDefaultWidth, mDefaultHeight);
			bg.draw(canvas);			
			canvas.save();
		}

	
		if(clockThemeItem.widgetType == 0){			
			// Example: 10:30:30 gives minuteF 30.5 and time_hoursF of about 10.508, so both hands
			// move smoothly between ticks.
			float minuteF = mCalendar.minute + mCalendar.second / 60f; 		
			float time_hoursF = mCalendar.hour + minuteF / 60f;
			drawAnalogClock(mThemeManager, clockThemeItem,canvas, time_hoursF, minuteF);
		}
		else if(clockThemeItem.widgetType == 1){
			drawDigitalClock(mThemeManager, clockThemeItem,canvas);
		}
		else if(clockThemeItem.widgetType == 2){
			drawDigitalClockWithFont(mThemeManager, clockThemeItem,canvas);
		}
		else {
			return;
		}

		// The overlay is drawn from the origin at its intrinsic size, not stretched like the
		// background.
		if (clockThemeItem.useOverlayImage){
			Drawable cover = mThemeManager.getDrawableCover();
			if (cover!= null) {
				int width = cover.getIntrinsicWidth();
				int height = cover.getIntrinsicHeight();
				cover.setBounds(0, 0,  width ,height);			
				cover.draw(canvas);			
				canvas.save();			
			}			
		}
	}
}
