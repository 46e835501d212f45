/*
 * Builds a horizontal bar of icon tabs, each an ImageView centred in an equal-width LinearLayout
 * cell. addMenu records the icon, the cell and two drawables in m_arSegment and attaches the
 * views, and the list order gives the positions used by the ByPos methods. A cell click or a
 * setSelected call passes the matching icon to the OnSelectedListener and then repaints the tabs
 * through changeMenuImage, or through changeAlloff for icon id 3745. Cells are found again by id,
 * as icon id plus ID_BOADER.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Bottom Tab a line 
 */
public class OnelineBottomTabLayout extends LinearLayout {
	
	/**
	 * Offset from an icon id to its cell id; for example, icon 10 gets cell 3803. onClick
	 * subtracts it to find the icon, so icon ids must not equal another tab's cell id.
	 */
	public static final int	ID_BOADER				= 3793;

	private ArrayList<SegmentedVO> m_arSegment = null;
	private OnSelectedListener m_onSelectedListener = null;
	
	public OnelineBottomTabLayout( Context context ) {
		super( context );
		initLayout();
	}
	
	
	/**
	 * xml로의 작업을 위해 선언
	 * @param context
	 * @param attrs
	 */
	public OnelineBottomTabLayout( Context context, AttributeSet attrs ) {
		super( context, attrs );
		initLayout();
	}

	
	/**
	 * Tab 초기화
	 */
	private void initLayout() {
		this.setOrientation( HORIZONTAL );

		m_arSegment = new ArrayList<SegmentedVO>();		
	}
	
	
	/**
	 * 각 메뉴탭이 생성
	 * @param id
	 */
	private void createMenu( int id ) {
		// If a view with this id is already found, the tab is attached. A repeated addMenu with
		// the same id then adds only a second list entry and no views.
		ImageView ivObject = (ImageView)findViewById( id );
		if( ivObject != null )
			return;

		if( m_arSegment == null || m_arSegment.size() <= 0 )
			return;

		for( int i = 0; i < m_arSegment.size(); i++ ) {
			// Matches the entry just added by its icon id, adds its cell to this bar and the icon
			// to the cell, and shows the disabled drawable. Icon id 3745 returns before the
			// #efffffff background is set, so its cell keeps its default background.
			if( m_arSegment.get( i ).getIcon().getId() == id ){

				final LinearLayout boader = m_arSegment.get( i ).getBoader();
				boader.setOnClickListener( m_onClickListener );
				addView( boader );
				ImageView iconif = m_arSegment.get( i ).getIcon();
				iconif.setImageDrawable( m_arSegment.get( i ).getDrawDisable() );
				boader.addView( iconif );
				if(m_arSegment.get( i ).getIcon().getId() == 3745) return ;
				boader.setBackgroundColor(Color.parseColor("#efffffff"));
				break;
			}
				
		}
	}
	

	/**
	 * 탭의 아이콘이미지 반환
	 * @param id
	 * @return
	 */
	public ImageView getIconById( int id ) {
		return (ImageView)findViewById( id );
	}

	
	/**
	 * 탭의 아이콘이미지 반환
	 * @param position
	 * @return
	 */
	public ImageView getIconByPos( int position ) {
		// A position outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.get. The
		// icon is looked up again by id, so the result is null if it is not attached under this
		// bar.
		if( m_arSegment.get( position ).getIcon() != null )
			return (ImageView)this.findViewById( m_arSegment.get( position ).getIcon().getId() );
		return null;
	}

	
	/**
	 * 선택된 탭의 배경설정
	 * @param id
	 */
	public void setSelectedById( int id ) {
		if( m_arSegment == null || m_arSegment.size() <= 0 )
			return;

		// The listener is called once with the icon of the menu matching id, and
		// changeMenuImage then runs once whether or not a listener is set.
		for( int i = 0; i < m_arSegment.size(); i++ ) {
			if( m_onSelectedListener != null && m_arSegment.get( i ).getIcon().getId() == id ) {
				m_onSelectedListener.onSelectedMenu( m_arSegment.get( i ).getIcon() );
				break;
			}
		}
		changeMenuImage( id );
	}

	
	/**
	 * 선택된 탭의 배경설정
	 * @param position
	 */
	public void setSelectedByPos( int position ) {
		if( m_arSegment.get( position ).getIcon() != null ) {
			if( m_onSelectedListener != null )
				m_onSelectedListener.onSelectedMenu( m_arSegment.get( position ).getIcon() );
			
			changeMenuImage( m_arSegment.get( position ).getIcon().getId() );
		}
	}

	
	/**
	 * 탭의 선택에 대한 리스너
	 * @param listener
	 */
	public void setOnSelectedListener( OnSelectedListener listener ) {
		m_onSelectedListener = listener;
	}

	
	/**
	 * 탭 선택에 대한 인터페이스	
	 *
	 */
	public interface OnSelectedListener {
		public void onSelectedMenu( ImageView selected );
	}

	
	/**
	 * 각 버튼에 대한 셋팅
	 */
	private OnClickListener m_onClickListener = new OnClickListener() {
		@Override
		public void onClick( View v ) {
			if( m_onSelectedListener != null ) {
				// The clicked view is a cell, so subtracting ID_BOADER gives its icon id; for
				// example, cell 3803 gives icon 10. The listener runs before any repaint, and
				// clicking the cell of icon 3745 resets the tabs through changeAlloff instead.
				ImageView icon = (ImageView)findViewById( v.getId() - ID_BOADER );
				m_onSelectedListener.onSelectedMenu( icon );
			}
			if(v.getId() - ID_BOADER != 3745) changeMenuImage( v.getId() - ID_BOADER );
			else changeAlloff();
		}
	};


	/**
	 * 각 버튼이미지 변경
	 * @param id
	 */
	private void changeMenuImage( int id ) {
		if( m_arSegment == null || m_arSegment.size() <= 0 )
			return;

		for( int i = 0; i < m_arSegment.size(); i++ ) {
			// Position 1 is skipped entirely. The tab matching id is repainted only when it is not
			// already showing its disabled drawable, while every other tab is repainted
			// unconditionally. Both paths set the disabled drawable and the #efffffff background.
			if(i == 1) continue;
			if( m_arSegment.get( i ).getIcon().getId() == id ) {
				if( m_arSegment.get( i ).getIcon().getDrawable() != m_arSegment.get( i ).getDrawDisable() ) {
					m_arSegment.get( i ).getIcon().setImageDrawable( m_arSegment.get( i ).getDrawDisable() );
					m_arSegment.get( i ).getBoader().setBackgroundColor(Color.parseColor("#efffffff"));				
				}
			}
			else {
				m_arSegment.get( i ).getIcon().setImageDrawable( m_arSegment.get( i ).getDrawDisable() );
				m_arSegment.get( i ).getBoader().setBackgroundColor(Color.parseColor("#efffffff"));				
			}
		}
	}
	
	/**
	 * Sets every tab except position 1 to its disabled drawable and the #efffffff background, with
	 * no tab treated as selected.
	 */
	public void changeAlloff() {
		if( m_arSegment == null || m_arSegment.size() <= 0 )
			return;

		for( int i = 0; i < m_arSegment.size(); i++ ) {
			if(i == 1) continue;
			m_arSegment.get( i ).getIcon().setImageDrawable( m_arSegment.get( i ).getDrawDisable() );
			m_arSegment.get( i ).getBoader().setBackgroundColor(Color.parseColor("#efffffff"));				
		 }
	}

	/**
	 * 버튼추가 
	 * @param id
	 * @param imgIcon
	 * @param enableId
	 * @param disableId
	 */
	public void addMenu( int id, ImageView imgIcon, int enableId, int disableId ) {
		addMenu( id, imgIcon, getResources().getDrawable( enableId ), getResources().getDrawable( disableId ) );
	}

	
	/**
	 * 버튼추가
	 * @param id
	 * @param imgIcon
	 * @param enableDraw
	 * @param disableDraw
	 */
	public void addMenu( int id, ImageView imgIcon, Drawable enableDraw, Drawable disableDraw ) {
		// Overwrites the icon's id with id and gives its cell id + ID_BOADER. The entry is stored
		// before createMenu, which finds it by that icon id.
		imgIcon.setId( id );
		LinearLayout ll = createBorderLayout();
		ll.setId( id + ID_BOADER );
		m_arSegment.add( new SegmentedVO( imgIcon, ll, enableDraw, disableDraw ) );
		createMenu( id );
	}
		

	/**
	 * Button boader
	 * @return
	 */
	private LinearLayout createBorderLayout() {
		LinearLayout ll = new LinearLayout( getContext() );
		// Zero width with weight 1 makes the cells share the bar's width equally; for example,
		// four tabs get a quarter each.
		LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		ll.setLayoutParams( lp );
		ll.setGravity( Gravity.CENTER );
		return ll;
	}

	
	/**
	 * Segmented VO class
	 *
	 */
	public class SegmentedVO {
		private ImageView m_ivIcon = null;
		private LinearLayout m_llBoarder = null;
		private Drawable m_drawEnable = null;
		private Drawable m_drawDisable = null;

		public SegmentedVO( ImageView ivIcon, LinearLayout llBoarder, Drawable drawEnable, Drawable drawDisable ) {
			m_ivIcon = ivIcon;
			m_llBoarder = llBoarder;
			m_drawEnable = drawEnable;
			m_drawDisable = drawDisable;
		}

		public ImageView getIcon() {
			return m_ivIcon;
		}

		public void setIcon( ImageView id ) {
			m_ivIcon = id;
		}

		public LinearLayout getBoader() {
			return m_llBoarder;
		}

		public void setBoader( LinearLayout llBoarder ) {
			m_llBoarder = llBoarder;
		}

		public Drawable getDrawEnable() {
			return m_drawEnable;
		}

		public void setDrawEnable( Drawable drawEnable ) {
			m_drawEnable = drawEnable;
		}

		public Drawable getDrawDisable() {
			return m_drawDisable;
		}

		public void setDrawDisable( Drawable drawDisable ) {
			m_drawDisable = drawDisable;
		}
	}
}
