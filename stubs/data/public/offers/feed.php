[
  {"id": 101, "name": "CPA offer one", "network_icon": "https://img.example/cpa1.png", "url": "https://offers.example/cpa1", "anchor": "Install", "conversion": "Install and open"},
  {"id": 102, "name": "CPA offer two", "network_icon": "https://img.example/cpa2.png", "url": "https://offers.example/cpa2", "anchor": "Play", "conversion": "Reach level 5"}
]
