package com.garnobex.landsnake.resources;

public final class R {
	
	public static final class style {
		public static final int mobvista_style_ratingbar=0x7F0C0186;
	}

	public static final class color{
		public static final int mobvista_bg_main=0x7F040069;
		public static final int mobvista_bg_main_view=0x7F04006A;
		public static final int mobvista_black=0x7F04006B;
		public static final int mobvista_black_grid=0x7F04006C;
		public static final int mobvista_black_light=0x7F04006D;
		public static final int mobvista_gray=0x7F04006E;
		public static final int mobvista_green=0x7F04006F;
		public static final int mobvista_green_2=0x7F040070;
		public static final int mobvista_indicator_underline=0x7F040071;
		public static final int mobvista_layer_text=0x7F040072;
		public static final int mobvista_layer_text_view=0x7F040073;
		public static final int mobvista_selected=0x7F040074;
		public static final int mobvista_tab_text=0x7F040075;
		public static final int mobvista_tab_text_normal=0x7F040076;
		public static final int mobvista_transparent=0x7F040077;
		public static final int mobvista_wall_card_large_text_color=0x7F040078;
		public static final int mobvista_wall_card_small_text_color=0x7F040079;
		public static final int mobvista_wall_item_background=0x7F04007A;
		public static final int mobvista_wall_layout_name_color=0x7F04007B;
		public static final int mobvista_wall_tab_line=0x7F04007C;
		public static final int mobvista_white=0x7F04007D;
	}
	
	public static final class drawable{
		
		public static final int mobvista_cm_backward=0x7F06009C;
		public static final int mobvista_cm_backward_disabled=0x7F06009D;
		public static final int mobvista_cm_backward_nor=0x7F06009E;
		public static final int mobvista_cm_backward_selected=0x7F06009F;
		public static final int mobvista_cm_end_animation=0x7F0600A0;
		public static final int mobvista_cm_exits=0x7F0600A1;
		public static final int mobvista_cm_exits_nor=0x7F0600A2;
		public static final int mobvista_cm_exits_selected=0x7F0600A3;
		public static final int mobvista_cm_forward=0x7F0600A4;
		public static final int mobvista_cm_forward_disabled=0x7F0600A5;
		public static final int mobvista_cm_forward_nor=0x7F0600A6;
		public static final int mobvista_cm_forward_selected=0x7F0600A7;
		public static final int mobvista_cm_head=0x7F0600A8;
		public static final int mobvista_cm_highlight=0x7F0600A9;
		public static final int mobvista_cm_progress=0x7F0600AA;
		public static final int mobvista_cm_refresh=0x7F0600AB;
		public static final int mobvista_cm_refresh_nor=0x7F0600AC;
		public static final int mobvista_cm_refresh_selected=0x7F0600AD;
		public static final int mobvista_cm_tail=0x7F0600AE;
		public static final int mobvista_native_bg_loading_camera=0x7F0600AF;
		public static final int mobvista_wall_back_bg=0x7F0600B0;
		public static final int mobvista_wall_bg_pager_title=0x7F0600B1;
		public static final int mobvista_wall_bg_pager_title_sel=0x7F0600B2;
		public static final int mobvista_wall_bg_ratingbar=0x7F0600B3;
		public static final int mobvista_wall_feed_bg=0x7F0600B4;
		public static final int mobvista_wall_img_back=0x7F0600B5;
		public static final int mobvista_wall_img_download=0x7F0600B6;
		public static final int mobvista_wall_img_line_title=0x7F0600B7;
		public static final int mobvista_wall_img_logo=0x7F0600B8;
		public static final int mobvista_wall_install_download=0x7F0600B9;
		public static final int mobvista_wall_new_tip=0x7F0600BA;
		public static final int mobvista_wall_shape_bg=0x7F0600BB;
		public static final int mobvista_wall_shape_btn=0x7F0600BC;
		public static final int mobvista_wall_shuffle_center_bg=0x7F0600BD;
		public static final int mobvista_wall_shuffle_close=0x7F0600BE;
		public static final int mobvista_wall_shuffle_flush_btn=0x7F0600BF;
		public static final int mobvista_wall_shuffle_refurbish=0x7F0600C0;
		public static final int mobvista_wall_shuffle_round_shape=0x7F0600C1;
		public static final int mobvista_wall_shuffle_shape_btn=0x7F0600C2;
		public static final int mobvista_wall_star_nor=0x7F0600C3;
		public static final int mobvista_wall_star_sel=0x7F0600C4;
		public static final int mobvista_wall_tab_shape=0x7F0600C5;
		public static final int mobvista_wall_view_download_shape_btn=0x7F0600C6;
		public static final int mobvista_wall_view_img_back=0x7F0600C7;
		public static final int mobvista_wall_view_shape_btn=0x7F0600C8;
		public static final int mobvista_wall_white_shadow=0x7F0600C9;
	}
	
	public static final class id{
		public static final int iv_campaign_big=0x7F070062;
		public static final int iv_campaign_icon=0x7F070063;
		public static final int iv_close=0x7F070064;
		public static final int ll_content=0x7F07006C;
		public static final int ll_level=0x7F07006E;
		public static final int mobista_wall_ratingbar=0x7F070073;
		public static final int mobvista_appwall_mediaview=0x7F070074;
		public static final int mobvista_appwall_tab_shape=0x7F070075;
		public static final int mobvista_btn_wall_retry=0x7F070076;
		public static final int mobvista_handle_imageview=0x7F070077;
		public static final int mobvista_handle_layout=0x7F070078;
		public static final int mobvista_handle_newtip_area=0x7F070079;
		public static final int mobvista_handle_newtip_iv=0x7F07007A;
		public static final int mobvista_indicator=0x7F07007B;
		public static final int mobvista_retry_desc=0x7F07007C;
		public static final int mobvista_rl_indicater=0x7F07007D;
		public static final int mobvista_rlayout_title=0x7F07007E;
		public static final int mobvista_tv_loading=0x7F07007F;
		public static final int mobvista_underline_indicator=0x7F070080;
		public static final int mobvista_wall_pager=0x7F070081;
		public static final int rl_MainRlayout=0x7F07009A;
		public static final int rl_mark=0x7F07009B;
		public static final int rl_refurbish=0x7F07009C;
		public static final int rl_top_big=0x7F07009D;
		public static final int tv_app_name=0x7F0700CE;
		public static final int tv_dest=0x7F0700CF;
		public static final int tv_install=0x7F0700D0;
	}
	
	public static final class layout{
		public static final int mobvista_wall=0x7F09002E;
		public static final int mobvista_wall_click_loading=0x7F09002F;
		public static final int mobvista_wall_fb_mediaview=0x7F090030;
		public static final int mobvista_wall_fragment_tablist=0x7F090031;
		public static final int mobvista_wall_layout_handler_entry=0x7F090032;
		public static final int mobvista_wall_loading=0x7F090033;
		public static final int mobvista_wall_ratingbar_wall=0x7F090034;
		public static final int mobvista_wall_retry=0x7F090035;
		public static final int mobvista_wall_shuffle_fm_main=0x7F090036;
	}

}
